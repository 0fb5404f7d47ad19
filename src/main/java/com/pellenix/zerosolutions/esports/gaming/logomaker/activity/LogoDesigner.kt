/*
 * Runs the logo editing screen: a StickerView canvas sits over a background image and an effect
 * image, and a bottom bar switches between background, logo, text, save, store and clear actions.
 * Each section shows its own tab strip, and the tabs either fill the single shared item grid from
 * a loader or show an edit panel through HandleVisibility. The Save dialog draws the canvas into
 * one bitmap and writes each ticked format in turn by recursion over saveCheckList, then opens
 * ShareActivity with the file for the chosen share target. Images from the picker become the
 * background or a new sticker, depending on Constants.selected_type_of_gallery, which is set just
 * before the picker starts. A native ad fills the top container and falls back to a small banner
 * if loading fails, and the back key shows a rate overlay instead of leaving.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib.AdmobAds
import com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib.AdsHelper
import com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib.Utils
import com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib.constant_value
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.utility.BGLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.utility.LogoLoaders
import com.pellenix.zerosolutions.esports.gaming.logomaker.utility.TextLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.StoreValues
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.AddTextLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.ColorViewLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.SaveViewLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.SettingViewLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.ShadowViewLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.SpaceViewLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.StoreViewLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.StrokeViewLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.views.StyleViewLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.visibility.HandleVisibility
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import me.ertugrul.lib.OnItemReselectedListener
import me.ertugrul.lib.OnItemSelectedListener
import me.ertugrul.lib.SuperBottomBar

/**
 * Silences deprecation warnings across the whole class, for calls such as onBackPressed,
 * onActivityResult and setOnTabSelectedListener.
 */
@Suppress("DEPRECATION")
class LogoDesigner : AppCompatActivity() {
    /**
     * These views are assigned by initializeOtherItems on every onCreate and can be reached
     * through the class name without an instance. Because they are lateinit, reading one before
     * the first onCreate has run throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var stickerView: StickerView
        lateinit var bgImage: ImageView
        lateinit var efImage: ImageView
        lateinit var storeLayout: RelativeLayout
        /**
         * A single grid is shared by the background, logo, font and store listings. Each caller
         * sets its own layout manager and adapter: six columns for local items and two for the
         * store.
         */
        lateinit var itemsLoaderRecyclerView: RecyclerView
    }

    lateinit var bottomBar: SuperBottomBar
    lateinit var handleVisibility: HandleVisibility
    lateinit var clearItems: TextView
    lateinit var onlineStore: TextView
    var drawingParent: RelativeLayout? = null
    lateinit var bgLoader: BGLoader
    lateinit var bgTab: TabLayout
    lateinit var logoLoaders: LogoLoaders
    lateinit var logoTab: TabLayout
    lateinit var textLoader: TextLoader
    lateinit var textTab: TabLayout
    lateinit var saveTab: TabLayout
    /**
     * Holds the mode of the selected save tab, which is the tab position plus one (1 to 3), and is
     * passed to saveViewLayout.loadData. It stays 0 until a save tab is chosen, although startup
     * loads mode 1 directly.
     */
    var number = 0
    lateinit var settingViewLayout: SettingViewLayout
    lateinit var colorLayout: ColorViewLayout
    lateinit var addTextLayout: AddTextLayout
    lateinit var shadowViewLayout: ShadowViewLayout
    lateinit var strokeViewLayout: StrokeViewLayout
    lateinit var spaceViewLayout: SpaceViewLayout
    lateinit var styleViewLayout: StyleViewLayout
    lateinit var saveViewLayout: SaveViewLayout
    lateinit var store: StoreViewLayout
    lateinit var storeTab: TabLayout

    lateinit var frameLayoutNativebanner : FrameLayout

    /**
     * Position in saveCheckList of the format being written. saveDataClick resets it to 0,
     * saveCheckLooper advances it, and saveLogoInMultiFormat stops once it equals the list size.
     */
    private var saveCheckIndex = 0
    /**
     * These suffixes are tags compared by equality only. File names use their own extensions such
     * as ".png" and never include these strings.
     */
    private val saveCheckPng = "_png"
    private val saveCheckJpg = "_jpg"
    private val saveCheckPdf = "_pdf"
    private val saveCheckWebp = "_webp"
    /**
     * Holds the formats ticked for one Save press, always in the order png, jpg, pdf, webp. It is
     * cleared and rebuilt on every run.
     */
    private val saveCheckList = ArrayList<String>()
    /**
     * The file sent to ShareActivity as "fileuri". It stays null until the branch for the share
     * target writes it, and the PDF path also fills fileSavedForSharePdf.
     */
    private var fileSavedForShare: File? = null
    private var fileSavedForSharePdf: File? = null
    /**
     * Returned by permissions() below API 33, where isPermissionsGranted checks
     * WRITE_EXTERNAL_STORAGE.
     */
    var storage_permissions: Array<String> = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Returned from API 33 on, where isPermissionsGranted checks READ_MEDIA_IMAGES instead.
     */
    var storage_permissions_33: Array<String> = arrayOf<String>(
        Manifest.permission.READ_MEDIA_IMAGES,
    )
    private val REQUEST_CODE_PERMISSIONS = 101
    private val PICK_IMAGE_REQUEST = 102

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.designer_logo)
        bottomBar = findViewById(R.id.bottomBar)
        // initializeTabs must run first because it creates bgLoader, and initializeOtherItems
        // calls bgLoader.loadTemplatesBG(). With the order reversed, that call would hit an
        // uninitialized lateinit and throw.
        initializeTabs()
        initializeOtherItems()
    // The container is bound before getNativeAdBanner because both the ad callback and the failure
    // callback write into it.
    frameLayoutNativebanner=findViewById(R.id.adContainerf)
    getNativeAdBanner()
    //load interstitial at designer page
    AdmobAds.loadInterstitialAd(this)

        // handleVisibility is assigned after the tab listeners were registered. That works because
        // those listeners read it only when a tab event fires.
        handleVisibility = HandleVisibility(this)
        // Bottom bar positions: 0 background, 1 logo, 2 text, 3 save dialog, 4 online store, 5
        // clear canvas.
        bottomBar.setOnItemSelectListener(object : OnItemSelectedListener {
            override fun onItemSelect(pos: Int) {
                when (pos) {
                    0 -> {
                        itemsLoaderRecyclerView.layoutManager = GridLayoutManager(this@LogoDesigner, 6)
                        handleVisibility.showBGTabs()
                        // The color tabs set the same flag: 1 for background, 2 for logo and 3 for
                        // text. Setting it on section entry keeps it in line with the section on
                        // screen.
                        Constants.selected_type_of_color = 1
                        bgLoader.loadTemplatesBG()
                        handleVisibility.showRecyclerView()

                        //show interstitial ad on background tab
                        AdmobAds.showInterstitialAd(this@LogoDesigner)

                        // Every interstitial show call in this class is followed by a load call
                        // for the next one.
                        AdmobAds.loadInterstitialAd(this@LogoDesigner)
                    }
                    1 -> {
                        itemsLoaderRecyclerView.layoutManager = GridLayoutManager(this@LogoDesigner, 6)
                        handleVisibility.showLogoTabs()
                        Constants.selected_type_of_color = 2
                        logoLoaders.loadLogos()
                        handleVisibility.showRecyclerView()
                    }
                    2 -> {
                        itemsLoaderRecyclerView.layoutManager = GridLayoutManager(this@LogoDesigner, 6)
                        handleVisibility.showTextTabs()
                        Constants.selected_type_of_color = 3
                        handleVisibility.showTextLayout()
                        // Entering the text section adds a new text item at once, without waiting
                        // for a tab tap.
                        textLoader.addNewText()
                    }
                    3 -> {
                        // This try covers only building and showing the dialog. The Save button's
                        // work runs later in its click listener, outside this catch.
                        try {
                            saveDataClick()
                        }
                        catch (e: Exception){
                            Toast.makeText(this@LogoDesigner, "Something Missing", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Store entry clears the adapter, switches to a two-column grid and lists
                    // background links under category 0.
                    4 -> {
                        handleVisibility.showStoreTabs()
                        handleVisibility.showRecyclerView()
                        storeLayout.visibility = View.VISIBLE
                        StoreValues.category_chooser = 0
                        itemsLoaderRecyclerView.adapter = null
                        itemsLoaderRecyclerView.layoutManager = GridLayoutManager(this@LogoDesigner, 2)
                        itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getBackgroundsLinks(), 1)
                    }
                    // Clear removes every sticker and resets the filter and content of both
                    // images. It then puts the transparent placeholder on bgImage only, so efImage
                    // stays empty.
                    5 -> {
                        stickerView.removeAllStickers()
                        bgImage.colorFilter = null
                        bgImage.setImageDrawable(null)
                        bgImage.setImageBitmap(null)
                        efImage.colorFilter = null
                        efImage.setImageDrawable(null)
                        efImage.setImageBitmap(null)
                        bgImage.setImageResource(R.drawable.ic_transparent_backgrounds)
                    }
                }
            }
        })
        // Only positions 4 and 5 react to a reselect, so tapping any other item while it is
        // already selected does nothing.
        bottomBar.setOnItemReselectListener(object : OnItemReselectedListener {
            override fun onItemReselect(pos: Int) {
                when (pos) {
                    // Unlike the select path, this sets no layout manager, so whatever grid the
                    // recycler has at that moment is kept.
                    4 -> {
                        handleVisibility.showStoreTabs()
                        handleVisibility.showRecyclerView()
                        storeLayout.visibility = View.VISIBLE
                        StoreValues.category_chooser = 0
                        itemsLoaderRecyclerView.adapter = null
                        itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getBackgroundsLinks(), 1)
                    }
                    5 -> {
                        stickerView.removeAllStickers()
                        bgImage.colorFilter = null
                        bgImage.setImageDrawable(null)
                        bgImage.setImageBitmap(null)
                        efImage.colorFilter = null
                        efImage.setImageDrawable(null)
                        efImage.setImageBitmap(null)
                        bgImage.setImageResource(R.drawable.ic_transparent_backgrounds)
                    }
                }
            }
        })
    }
    /**
     * Binds each asset view by id from the nativebanner layout, fills or hides each optional
     * asset, then registers the ad with setNativeAd. Missing assets are made INVISIBLE so their
     * space is kept. Only the icon uses GONE, so its row closes up. The headline is cast and set
     * with no null check.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)?.rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val mediaContent = nativeAd.mediaContent
        val videoController = mediaContent!!.videoController

        // The only thing this callback does on video end is call super.
        if (videoController.hasVideoContent()) {
            videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }
    /**
     * Loads one native ad for the unit id held in constant_value.native_admob and shows it in
     * frameLayoutNativebanner.
     */
    private fun getNativeAdBanner() {
        val builder = AdLoader.Builder(this, constant_value.native_admob)
        builder.forNativeAd { nativeAd ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                nativeAd.destroy()
                return@forNativeAd
            }
            // The view is inflated without a parent, and addView below attaches it.
            val adView = layoutInflater.inflate(R.layout.nativebanner, null) as NativeAdView
            populateNativeAdView(nativeAd, adView)
            // Clearing the container first means only the latest ad is shown.
            frameLayoutNativebanner.removeAllViews()
            frameLayoutNativebanner.addView(adView)
        }
        // Video ads start muted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            // On failure the native container is hidden and AdsHelper's showBannerSmall is called
            // in its place.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                frameLayoutNativebanner.visibility = View.GONE
                val adsHelper = AdsHelper(this@LogoDesigner)
                adsHelper.showBannerSmall()
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
    /**
     * Registers selection listeners for the five tab strips. Unselect and reselect are empty on
     * all of them, so tapping the active tab again does nothing. For example, to open the gallery
     * a second time, another tab must be picked first.
     */
    private fun initializeTabs() {
        // bgLoader is created here and later reused by the text tabs for gradients and effects.
        bgLoader = BGLoader(this@LogoDesigner, this@LogoDesigner)
        bgTab = findViewById(R.id.background_tabs)
        bgTab.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (tab.position) {
                        // Background tabs: 0 templates, 1 backgrounds, 2 effects, 3 color, 4
                        // gradients, 5 gallery, 6 settings.
                        0 -> {
                            bgLoader.loadTemplatesBG()
                            handleVisibility.showRecyclerView()
                        }
                        1 -> {
                            bgLoader.loadBackgroundsBG()
                            handleVisibility.showRecyclerView()
                        }
                        2 -> {
                            bgLoader.loadEffectsBG()
                            handleVisibility.showRecyclerView()
                        }
                        3 -> {
                            colorLayout.loadValues()
                            Constants.selected_type_of_color = 1
                            handleVisibility.showColorLayout()
                        }
                        4 -> {
                            bgLoader.loadGradientsBG()
                            handleVisibility.showRecyclerView()
                        }
                        5 -> {
                            // This gallery target must be set before the picker starts.
                            // onActivityResult reads it and loads the picked image into bgImage
                            // when the value is 1.
                            Constants.selected_type_of_gallery = 1
                            loadData()
                            handleVisibility.showRecyclerView()
                        }
                        6 -> {
                            handleVisibility.showSettingLayout()
                            settingViewLayout.initializeView()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        logoLoaders = LogoLoaders(this@LogoDesigner, this@LogoDesigner)
        logoTab = findViewById(R.id.logo_tabs)
        logoTab.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (tab.position) {
                        // Logo tabs: 0 logos, 1 shapes, 2 gallery, 3 settings, 4 color.
                        0 -> {
                            logoLoaders.loadLogos()
                            handleVisibility.showRecyclerView()
                        }
                        1 -> {
                            logoLoaders.loadShapes()
                            handleVisibility.showRecyclerView()
                        }
                        2 -> {
                            // Target 2 makes onActivityResult add the picked image to the canvas
                            // as a new sticker.
                            Constants.selected_type_of_gallery = 2
                            loadData()
                            handleVisibility.showRecyclerView()
                        }
                        3 -> {
                            handleVisibility.showSettingLayout()
                            settingViewLayout.initializeView()
                        }
                        4 -> {
                            colorLayout.loadValues()
                            Constants.selected_type_of_color = 2
                            handleVisibility.showColorLayout()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        textTab = findViewById(R.id.text_tabs)
        textLoader = TextLoader(this@LogoDesigner)
        textTab.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (tab.position) {
                        // Text tabs: 0 new text, 1 fonts, 2 color, 3 gradients, 4 effects, 5
                        // settings, 6 shadow, 7 stroke, 8 spacing, 9 style.
                        0 -> {
                            textLoader.addNewText()
                            handleVisibility.showTextLayout()
                        }
                        1 -> {
                            textLoader.loadFont()
                            handleVisibility.showRecyclerView()
                        }
                        2 -> {
                            colorLayout.loadValues()
                            Constants.selected_type_of_color = 3
                            handleVisibility.showColorLayout()
                        }
                        3 -> {
                            // These text tabs call the same bgLoader gradient and effect loaders
                            // as the background tabs.
                            bgLoader.loadGradientsBG()
                            handleVisibility.showRecyclerView()
                        }
                        4 -> {
                            bgLoader.loadEffectsBG()
                            handleVisibility.showRecyclerView()
                        }
                        5 -> {
                            handleVisibility.showSettingLayout()
                            settingViewLayout.initializeView()
                        }
                        6 -> {
                            handleVisibility.showShadowLayout()
                        }
                        7 -> {
                            handleVisibility.showStrokeLayout()
                        }
                        8 -> {
                            handleVisibility.showSpaceLayout()
                        }
                        9 -> {
                            handleVisibility.showStyleLayout()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Save tabs 0, 1 and 2 set number to 1, 2 and 3, which then selects what
        // saveViewLayout.loadData shows.
        saveTab = findViewById(R.id.save_tabs)
        saveTab.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (tab.position) {
                        0 -> {
                            // The permission answer and the posted load arrive asynchronously, so
                            // number is already set by the time either reads it.
                            requestPermissions()
                            handleVisibility.showSaveLayout()
                            number = 1
                        }
                        1 -> {
                            requestPermissions()
                            handleVisibility.showSaveLayout()
                            number = 2
                        }
                        2 -> {
                            requestPermissions()
                            handleVisibility.showSaveLayout()
                            number = 3
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        storeTab = findViewById(R.id.store_tabs)
        // setOnTabSelectedListener replaces any listeners already registered, unlike the add call
        // used for the other strips.
        storeTab.setOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (tab.position) {
                        // Positions 0 and 1, backgrounds and templates, use category 0 and adapter
                        // mode 1. Positions 2 to 14, the thirteen sticker categories, use category
                        // 1 and mode 2.
                        0 -> {
                            StoreValues.category_chooser = 0
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getBackgroundsLinks(), 1)
                        }
                        1 -> {
                            StoreValues.category_chooser = 0
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getTemplatesLinks(), 1)
                        }
                        2 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getAnimalLinks(), 2)
                        }
                        3 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getAvatarLinks(), 2)
                        }
                        4 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getEmotiLinks(), 2)
                        }
                        5 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getFlagsLinks(), 2)
                        }
                        6 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getLettersLinks(), 2)
                        }
                        7 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getLogoLinks(), 2)
                        }
                        8 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getShapesLinks(), 2)
                        }
                        9 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getItemsLinks(), 2)
                        }
                        10 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getIconsLinks(), 2)
                        }
                        11 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getBadgeLinks(), 2)
                        }
                        12 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getLinesLinks(), 2)
                        }
                        13 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getFramesLinks(), 2)
                        }
                        14 -> {
                            StoreValues.category_chooser = 1
                            itemsLoaderRecyclerView.adapter = null
                            itemsLoaderRecyclerView.adapter = OnlineAdapterAll(StoreValues().getTextLinks(), 2)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Asks only below API 33 when WRITE_EXTERNAL_STORAGE is not yet granted. The answer is
     * delivered under request code 1. Otherwise the save layout is loaded once the tab has set
     * number.
     */
    private fun requestPermissions() {
        // This method's name matches Activity.requestPermissions(Array, Int). The two-argument
        // call inside resolves to that platform method, so it is not a recursive call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this@LogoDesigner,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        } else {
            // post runs the load on the next main-loop pass, after the tab handler has returned.
            saveTab.post { saveViewLayout.loadData(number) }
        }
    }

    /**
     * Only request code 1, from the save tabs, is handled. The 778 request from saveDataClick goes
     * to super alone.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // grantResults is empty when the request was interrupted, so that case counts as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveViewLayout.loadData(number)
            } else {
                Toast.makeText(
                    this@LogoDesigner,
                    "Permission denied - Please allow from settings",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Binds the canvas views and the shared grid, then builds each edit panel and runs its setup
     * call once.
     */
    private fun initializeOtherItems() {
        itemsLoaderRecyclerView = findViewById(R.id.items_recyclerview)
        itemsLoaderRecyclerView.layoutManager = GridLayoutManager(this@LogoDesigner, 6)
        stickerView = findViewById<StickerView>(R.id.stickerView)
        bgImage = findViewById(R.id.stickerImage)
        efImage = findViewById(R.id.effectImage)
        colorLayout = ColorViewLayout(this@LogoDesigner, this@LogoDesigner)
        colorLayout.initializeValue()
        settingViewLayout = SettingViewLayout(this@LogoDesigner)
        // Relies on bgLoader, which initializeTabs has already created.
        bgLoader.loadTemplatesBG()
        addTextLayout = AddTextLayout(this@LogoDesigner, this@LogoDesigner)
        addTextLayout.loadClick()
        shadowViewLayout = ShadowViewLayout(this@LogoDesigner, this@LogoDesigner)
        shadowViewLayout.loadData()
        strokeViewLayout = StrokeViewLayout(this@LogoDesigner, this@LogoDesigner)
        strokeViewLayout.initializeData()
        spaceViewLayout = SpaceViewLayout(this@LogoDesigner, this@LogoDesigner)
        spaceViewLayout.loadData()
        styleViewLayout = StyleViewLayout(this@LogoDesigner, this@LogoDesigner)
        styleViewLayout.loadData()
        saveViewLayout = SaveViewLayout(this@LogoDesigner, this@LogoDesigner)
        // Populates the save layout in mode 1 so it has content before any save tab is selected.
        saveViewLayout.loadData(1)
        // Tapping the background toggles the sticker lock, switching between editing stickers and
        // freezing them.
        bgImage.setOnClickListener {
            stickerView.isLocked = !stickerView.isLocked
        }
        storeLayout = findViewById(R.id.store_layout)
        store = StoreViewLayout(this@LogoDesigner, this@LogoDesigner)
        store.initValues()
    }

    /**
     * super is not called, so back never finishes the activity. Only the overlay's exit button
     * does.
     */
    override fun onBackPressed() {
        showRateApp()
    }

    /**
     * Checks READ_MEDIA_IMAGES from API 33 (TIRAMISU) on and WRITE_EXTERNAL_STORAGE below it,
     * matching what permissions() requests.
     */
    private fun isPermissionsGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this@LogoDesigner, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                false
            } else {
                true
            }
        } else if (ActivityCompat.checkSelfPermission(this@LogoDesigner, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            false
        } else {
            true
        }
    }

    /**
     * Chooses the same API 33 split as isPermissionsGranted, so a request asks for the permission
     * that the check tests.
     */
    fun permissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storage_permissions_33 else storage_permissions
    }
    /**
     * Opens the format dialog. Save then renders the canvas once and writes every ticked format
     * through saveLogoInMultiFormat, while Cancel just closes the dialog.
     */
    private fun saveDataClick() {
        // One-element arrays serve as mutable holders: the checkbox listeners write them and the
        // Save handler reads them. They all start false, so an untouched dialog counts as nothing
        // ticked.
        var isPngChecked = booleanArrayOf(false)
        var isJpgChecked = booleanArrayOf(false)
        var isPdfChecked = booleanArrayOf(false)
        var isWebpChecked = booleanArrayOf(false)
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.save_dialog_layout)
        val png = dialog.findViewById<CheckBox>(R.id.png_save_check)
        png.setOnCheckedChangeListener { _, checked ->
            isPngChecked[0] = checked
        }
        val jpg = dialog.findViewById<CheckBox>(R.id.jpg_save_check)
        jpg.setOnCheckedChangeListener { _, checked ->
            isJpgChecked[0] = checked

        }
        val pdf = dialog.findViewById<CheckBox>(R.id.pdf_save_check)
        pdf.setOnCheckedChangeListener { _, checked ->
            isPdfChecked[0] = checked

        }
        val webp = dialog.findViewById<CheckBox>(R.id.webp_save_check)
        webp.setOnCheckedChangeListener { _, checked ->
            isWebpChecked[0] = checked
        }
        dialog.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
        // The dialog is dismissed first, and the no-format case only shows a toast, so the user
        // must reopen the dialog to try again.
        dialog.findViewById<View>(R.id.btnSave).setOnClickListener {
            dialog.dismiss()
                if (isPngChecked[0] || isJpgChecked[0] || isPdfChecked[0] || isWebpChecked[0] ) {
                    // If the permission is missing, permissions() is requested under code 778 and
                    // the handler returns without saving. onRequestPermissionsResult does not act
                    // on 778, so the user presses Save again after granting.
                    if (!isPermissionsGranted()) {
                        ActivityCompat.requestPermissions(
                            this@LogoDesigner,
                            permissions(),
                            778
                        )
                        dialog.dismiss()
                        return@setOnClickListener
                    }
                    // The canvas is redrawn before capture so the bitmap matches what is on
                    // screen.
                    stickerView.invalidate()
                    val currentBitmap = getBitmapFromView(findViewById(R.id.stickerView))
                    // Each capture is also appended to SavedActivity.bitmapList before any file is
                    // written.
                    currentBitmap?.let { SavedActivity.bitmapList.add(it) }
                    // Resets the per-run state so a previous run's index, list or share files
                    // cannot leak into this one.
                    saveCheckIndex = 0
                    saveCheckList.clear()
                    fileSavedForShare = null
                    fileSavedForSharePdf = null
                    // The list order is fixed. For example, jpg and webp ticked gives [_jpg,
                    // _webp], and the share target is _jpg.
                    if (isPngChecked[0]) {
                        saveCheckList.add(saveCheckPng)
                    }
                    if (isJpgChecked[0]) {
                        saveCheckList.add(saveCheckJpg)
                    }
                    if (isPdfChecked[0]) {
                        saveCheckList.add(saveCheckPdf)
                    }
                    if (isWebpChecked[0]) {
                        saveCheckList.add(saveCheckWebp)
                    }
                    currentBitmap?.let { bitmap ->
                        // The PDF is shared when ticked, else the first ticked format.
                        saveLogoInMultiFormat(bitmap, if (isPdfChecked[0]) saveCheckPdf else saveCheckList[0])
                        // The ad is shown only after the recursion has returned, which is after
                        // any ShareActivity start has already been requested.
                        AdmobAds.showInterstitialAd(this@LogoDesigner)
                        AdmobAds.loadInterstitialAd(this@LogoDesigner)
                    }
                        ?: Toast.makeText(this, "Bitmap is null", Toast.LENGTH_SHORT).show()


                } else {
                    Toast.makeText(
                        this,
                        "please select one format first",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

        }
        dialog.show()


    }
    /**
     * Renders the view into a new ARGB_8888 bitmap of its own size. At 1080×1080 that is 1,166,400
     * pixels at 4 bytes each, or 4,665,600 bytes. A view with zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    private fun getBitmapFromView(view: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
        // The paint flags set above do not affect view.draw, which uses its own drawing. Only the
        // frame rectangle drawn below uses this paint.
        view.draw(canvas)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 10f
        paint.color = android.graphics.Color.BLACK
        // The 10-pixel stroke is centred on the bitmap edges, so about 5 pixels of the black frame
        // land inside the image.
        canvas.drawRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), paint)
        return bitmap
    }

    /**
     * Writes saveCheckList[saveCheckIndex], then calls saveCheckLooper, which advances the index
     * and calls back here. That recursion is at most four formats deep plus the final stop call.
     * showResultsCheck names the format whose file goes to ShareActivity.
     */
    private fun saveLogoInMultiFormat(bitmap: Bitmap, showResultsCheck: String) {
        // An empty list has nothing to write and nothing to share.
        if (saveCheckList.isEmpty()) {
            return
        }

        // Stop condition. The share screen opens only if the branch matching showResultsCheck ran
        // and stored fileSavedForShare.
        if (saveCheckIndex == saveCheckList.size) { //when work is saved
            //saving for sharing if needed
            if (fileSavedForShare != null) {
                // Image formats send only the image file's URI.
                if (showResultsCheck == saveCheckPng || showResultsCheck == saveCheckWebp || showResultsCheck == saveCheckJpg) {
                    val intent = Intent(this, ShareActivity::class.java)
                    val convertedUri = Uri.fromFile(fileSavedForShare)
                    intent.putExtra("fileuri", convertedUri.toString())
                    startActivity(intent)
                } else if (showResultsCheck == saveCheckPdf) {
                    // The PDF path sends the JPEG preview as "fileuri", the PDF as "fileuriPdf",
                    // and sets the isPdf flag.
                    val intent = Intent(this, ShareActivity::class.java)
                    val convertedUri = Uri.fromFile(fileSavedForShare)
                    val convertedPdfUri = Uri.fromFile(fileSavedForSharePdf)
                    intent.putExtra("fileuri", convertedUri.toString())
                    intent.putExtra("fileuriPdf", convertedPdfUri.toString())
                    intent.putExtra("isPdf", true)
                    startActivity(intent)
                }
            }
            return
        }
        // Only one format is written per call. The next one is reached through saveCheckLooper.
        val format = saveCheckList[saveCheckIndex]
        if (format == saveCheckPng) {
            Toast.makeText(this, "work saved in png format", Toast.LENGTH_SHORT).show()

            // Names have one-second resolution, so saves within the same second share a name and
            // the later write replaces the file.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().time)
            // filesDir is the app's private internal storage. It always exists, so mkdir only
            // needs to create this one level.
            val logosStorageDir = File(filesDir, "LogoMakerNew")
            if (!logosStorageDir.exists()) {
                logosStorageDir.mkdir()
            }
            try {
                // Utils gets its own copy under a millisecond-based name. An IOException there is
                // only logged, and the private copy below is still written.
                Utils.saveImage(
                    this,
                    bitmap,
                    "LogoMakerNew",
                    "" + System.currentTimeMillis() + "logo.png"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Writes the private PNG copy. It becomes the share file only when PNG is the share
            // target.
            var fileSaved = saveBitmapFile(logosStorageDir, bitmap, timeStamp, true, true)

            if (showResultsCheck.equals(saveCheckPng, ignoreCase = true)) {
                fileSavedForShare = fileSaved
            }
            saveCheckLooper(bitmap, showResultsCheck)
        } else if (format == saveCheckJpg) {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().time)
            val logosStorageDir = File(filesDir, "LogoMakerNew")
            if (!logosStorageDir.exists()) {
                logosStorageDir.mkdir()
            }
            try {
                Utils.saveImage(
                    this,
                    bitmap,
                    "LogoMakerNew",
                    "" + System.currentTimeMillis() + "logo.png"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // ispng false makes saveBitmapFile write JPEG data to IMG_<timestamp>.jpg.
            var fileSaved = saveBitmapFile(logosStorageDir, bitmap, timeStamp, true, false)

            Toast.makeText(this, "work saved in jpg format", Toast.LENGTH_SHORT).show()


            if (showResultsCheck.equals(saveCheckJpg, ignoreCase = true)) {
                fileSavedForShare = fileSaved
            }
            saveCheckLooper(bitmap, showResultsCheck)
        } else if (format == saveCheckPdf) {
            // The PDF path uses its own directory and a millisecond stamp T. It produces
            // IMG_<T>logo.jpg as a preview plus pdf_<T>logo.pdf, both in LogoMakerNewPdf, besides
            // the copy handed to Utils.createPdf.
            val logosStorageDir = File(filesDir, "LogoMakerNewPdf")
            if (!logosStorageDir.exists()) {
                logosStorageDir.mkdir()
            }


            val timeStamp = "${System.currentTimeMillis()}"
            val nameGenerated = "${timeStamp}logo"
            val file = "pdf_${timeStamp}logo.pdf"
            Utils.createPdf(this, bitmap, "LogoMakerNewPdf", file)
            var fileSaved = saveBitmapFile(logosStorageDir, bitmap, nameGenerated, true, false)
            var fileSavedPdf = saveBitmapPdfFile(logosStorageDir, bitmap, file)
            Toast.makeText(this, "work saved in pdf format", Toast.LENGTH_SHORT)
                .show()
            // Both files are kept only when PDF is the share target. The stop branch then sends
            // both URIs.
            if (showResultsCheck.equals(saveCheckPdf, ignoreCase = true)) {
                fileSavedForShare = fileSaved
                fileSavedForSharePdf = fileSavedPdf
            }

            saveCheckLooper(bitmap, showResultsCheck)
        } else if (format == saveCheckWebp) {
            // The WebP path follows the PNG path, with Utils.saveImageWebp and saveBitmapWebpFile
            // in place of the PNG writers.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().time)
            val logosStorageDir = File(filesDir, "LogoMakerNew")
            if (!logosStorageDir.exists()) {
                logosStorageDir.mkdir()
            }
            try {
                Utils.saveImageWebp(
                    this,
                    bitmap,
                    "LogoMakerNew",
                    "" + System.currentTimeMillis() + "logo.webp"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var fileSaved = saveBitmapWebpFile(logosStorageDir, bitmap, timeStamp)
            Toast.makeText(this, "work saved in webp format", Toast.LENGTH_SHORT).show()


            if (showResultsCheck.equals(saveCheckWebp, ignoreCase = true)) {
                fileSavedForShare = fileSaved
            }
            saveCheckLooper(bitmap, showResultsCheck)
        }
    }
    /**
     * Builds a one-page PDF the size of the bitmap and writes it to fileName under
     * logosStorageDir.
     */
    private fun saveBitmapPdfFile(logosStorageDir: File, bitmap: Bitmap, fileName: String): File {
        if (!logosStorageDir.exists()) {
            logosStorageDir.mkdirs()
        }

        // Create a new PdfDocument instance
        val document = PdfDocument()

        // Set up a page with the width and height of the bitmap
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        val page = document.startPage(pageInfo)

        // Draw the bitmap onto the page
        val canvas: Canvas = page.canvas
        val paint = Paint()
        paint.setColor(android.graphics.Color.parseColor("#ffffff"))
        // The page is filled white first, so transparent parts of the logo show as white in the
        // PDF.
        canvas.drawPaint(paint)
        val loadImg = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true);
        paint.color = android.graphics.Color.BLUE
        canvas.drawBitmap(loadImg, 0f, 0f, null)
        document.finishPage(page)

        // Define the file to save the PDF document
        val file = File(logosStorageDir, fileName)

        // Save the PDF document to the file
        try {
            // use closes the stream even if writeTo throws. The document is closed after the try
            // either way.
            FileOutputStream(file).use { document.writeTo(it) }
            Log.i("TAG", "saveBitmapPdfFile: saved")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.i("TAG", "saveBitmapPdfFile: exception : ${e.message}")
        }
        document.close()

        // The File is returned even if writing failed, so it may not exist on disk.
        return file
    }
    /**
     * Writes IMG_<name>.webp at quality 100 and returns the File even when writing failed.
     */
    private fun saveBitmapWebpFile(logosStorageDir: File, bitmap: Bitmap, name: String): File {
        if (!logosStorageDir.exists()) {
            logosStorageDir.mkdirs()
        }

        val path = logosStorageDir.path + File.separator + "IMG_" + name + ".webp"
        val iconFile = File(path)

        try {
            val outputStream = FileOutputStream(iconFile)
            // WEBP_LOSSLESS exists only from API 30 (R). Older releases use the legacy WEBP
            // constant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, outputStream)
            } else {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream)
            }
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return iconFile
    }
    /**
     * ispng selects PNG data in IMG_<name>.png, else JPEG data in IMG_<name>.jpg. The directory is
     * created if missing. The returned File may not exist if the stream could not be opened.
     */
    private fun saveBitmapFile(
        logosStorageDir: File,
        bitmap: Bitmap,
        name: String,
        keepSize: Boolean,
        ispng: Boolean
    ): File {
        if (!logosStorageDir.exists()) {
            logosStorageDir.mkdirs()
        }

        val path = if (ispng) {
            logosStorageDir.path + File.separator + "IMG_" + name + ".png"
        } else {
            logosStorageDir.path + File.separator + "IMG_" + name + ".jpg"
        }
        val iconFile = File(path)

        try {
            val outputStream: FileOutputStream = FileOutputStream(iconFile)
            // JPEG keeps no alpha channel, so transparent pixels do not survive the .jpg copy. PNG
            // keeps them.
            bitmap.compress(if (ispng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return iconFile
    }

    /**
     * The index must advance before the recursive call. Without that step, the same format would
     * be written again on every call and the stop condition would never be reached.
     */
    private fun saveCheckLooper(bitmap: Bitmap, showResultsCheck: String) {
        saveCheckIndex++
        saveLogoInMultiFormat(bitmap, showResultsCheck)
    }
    /**
     * Shows the rate overlay and attaches its button listeners again each time back is pressed.
     */
    private fun showRateApp() {
        val rateAppLayout: RelativeLayout = findViewById(R.id.rate_app_layout)
        rateAppLayout.visibility = View.VISIBLE
        findViewById<Button>(R.id.rate_app_button).setOnClickListener {
            try {
                // Opens the store app through a market URI. If no app can handle it, the same
                // listing is opened as a web page.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
        findViewById<Button>(R.id.exit_button).setOnClickListener {
            // finish is called first, and the interstitial is then shown on the closing activity.
            finish()
            AdmobAds.showInterstitialAd(this@LogoDesigner)
            AdmobAds.loadInterstitialAd(this@LogoDesigner)
        }
        findViewById<ImageView>(R.id.cancel_image).setOnClickListener {
            // Hiding the overlay returns the user to the editor, followed by an interstitial.
            rateAppLayout.visibility = View.GONE
            AdmobAds.showInterstitialAd(this@LogoDesigner)
            AdmobAds.loadInterstitialAd(this@LogoDesigner)
        }
    }
    /**
     * Starts the library picker with cropping enabled, output compressed to about 1024 KB and
     * capped at 1080×1080. The result arrives in onActivityResult.
     */
    private fun loadData() {
        ImagePicker.with(this@LogoDesigner)
            .crop()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch depends on resultCode alone, so every result delivered to this activity is
        // handled as a picker result.
        when (resultCode) {
            RESULT_OK -> {
                try {
                    // A missing data Intent or URI throws here and is caught below, ending in the
                    // toast.
                    val uri: Uri = data?.data!!
                    // Gallery target 1 loads the picked image into bgImage through Glide, and 2
                    // adds it as a sticker. Any other value leaves the canvas unchanged.
                    if (Constants.selected_type_of_gallery == 1) {
                        Glide.with(this@LogoDesigner)
                            .asBitmap()
                            .load(uri)
                            .into(bgImage)
                    } else if (Constants.selected_type_of_gallery == 2) {
                        // The picked image is read through the content resolver, which opens file and
                        // content addresses alike.
                        val drawable: Drawable? = Drawable.createFromStream(contentResolver.openInputStream(uri), uri.toString())
                        val sticker: Sticker = DrawableSticker(drawable)
                        // The canvas is redrawn right away so the new sticker appears without
                        // waiting for other input.
                        stickerView.addSticker(sticker)
                        stickerView.invalidate()
                    }
                } catch (e: Exception) {
                    Toast.makeText(this@LogoDesigner, "Something went wrong or Permission Missing", Toast.LENGTH_LONG).show()
                }
            }
            ImagePicker.RESULT_ERROR -> {
                // Shows the picker library's own error text for this result.
                Toast.makeText(this@LogoDesigner, ImagePicker.getError(data), Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                // Every other result code, including a cancelled pick, gets this toast.
                Toast.makeText(this@LogoDesigner, "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
