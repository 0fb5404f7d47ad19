/*
 * Shows a three-column grid of wallpapers with a banner ad, and plays a full-screen ad on back
 * navigation. onCreate builds the AdMob and Facebook loaders, binds views and listeners, then
 * calls loadWallpapers. loadWallpapers reads the cached ImageStore list, or starts
 * WallpaperLoadTask when that list is empty. Views and ad loaders sit in the companion object, so
 * they are static and each onCreate overwrites them.
 */
package com.pellenix.fflogomaker.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import b7.ImageStore
import w6.BackClickListener
import w6.SetWallClickListener
import w6.ShowWallClickListener
import x6.WallpaperAdapter
import y6.AdmobAdsLoader
import y6.FacebookAds
import z6.WallpaperLoadTask

class WallpaperActivity : AppCompatActivity() {

    /**
     * The getter reads the companion field on every access, so touching it before onCreate assigns
     * admobAdsLoader throws UninitializedPropertyAccessException.
     */
    object AdsHolder {
        val adsLoader: AdmobAdsLoader
            get() = admobAdsLoader
    }

    lateinit var backButton: ImageView
    lateinit var wallRecyclerView: RecyclerView
    lateinit var setWall: Button

    /**
     * The AdMob ad is shown if isReady is true, otherwise the Facebook one. Any exception is
     * caught and ignored, so back navigation is never blocked by an ad.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            if (AdsHolder.adsLoader.isReady)
                AdsHolder.adsLoader.show()
            else {
                facebookAds.show()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpapers)
        admobAdsLoader = AdmobAdsLoader(this , this)
        val adView = AdsHolder.adsLoader.activity.findViewById<View>(R.id.wallAdview) as AdView
        adView.loadAd(AdRequest.Builder().build())
        AdsHolder.adsLoader.load()
        facebookAds = FacebookAds(this)
        facebookAds.load()

        backButton = findViewById(R.id.backbutton)
        wallRecyclerView = findViewById(R.id.wallpapersRecyclerview)
        wallRecyclerView.layoutManager = GridLayoutManager(this, 3)
        showWall = findViewById(R.id.display_wallpaper)
        setWall = findViewById(R.id.setWallpaper)
        wallsLayout = findViewById(R.id.wallsLayout)
        // Drawable alpha runs from 0 to 255, so 125 is roughly half opacity.
        wallsLayout.background.alpha = 125
        // A failure while loading is swallowed, so the screen still opens with an empty grid.
        try {
            loadWallpapers()
        } catch (e: Exception) {
        }

        backButton.setOnClickListener(BackClickListener(1, mainActivity = this))
        setWall.setOnClickListener(SetWallClickListener(1, mainActivity = this))
        showWall.setOnClickListener(ShowWallClickListener())

    }

    /**
     * With no active network, only the dialog is shown and nothing is loaded. Otherwise the cached
     * list is used directly, or WallpaperLoadTask is started when the list is empty.
     */
    fun loadWallpapers() {
        val conManager: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isInternet = true
        if (conManager.activeNetworkInfo == null) {
            AlertDialog.Builder(this)
                .setTitle(resources.getString(com.karumi.dexter.R.string.app_name))
                .setMessage(resources.getString(R.string.internet_error))
                .setPositiveButton("OK", null)
                .show()
            isInternet = false
        }
        if (isInternet) {
            val wallList = ImageStore.wallpapers
            if (wallList.size > 0) {
                // Any previous adapter is detached before the new one is attached.
                wallRecyclerView.adapter = null
                val wallRecyclerAdapter =
                    WallpaperAdapter(this, wallpapers = wallList)
                wallRecyclerView.adapter = wallRecyclerAdapter
            } else {
                val loadTask =
                    WallpaperLoadTask(
                        wallpaperRecyclerView = wallRecyclerView,
                        activity = this
                    )
                loadTask.execute()
            }
        }
    }

    /**
     * These fields are static, so they outlive any one activity instance.
     */
    companion object {
        var wallpaperBitmap: Bitmap? = null
        lateinit var showWall: ImageView
        lateinit var wallsLayout: LinearLayout
        lateinit var admobAdsLoader: AdmobAdsLoader
        lateinit var facebookAds: FacebookAds
    }
}
