/*
 * Runs the logo editor screen. onCreate inflates the designer layout and stores the sticker
 * canvas, background and effect images, item grid and store panel in static fields, which the
 * nested ViewAccessor exposes to other classes. It then wires tab, seek bar, color and store
 * listeners to helper layout objects built with this activity. The bottom bar's selection callback
 * shows one of five tab rows, records the section in ImageStore.selectedTab and runs the matching
 * loader. Picked images return through onActivityResult, and storage-permission results resume a
 * save through onRequestPermissionsResult. Every static view stays null until onCreate has run.
 */
package com.pellenix.fflogomaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.de;
import com.google.android.material.datepicker.q_2;
import com.google.android.material.tabs.TabLayout;
import com.pellenix.zerosolutions.esports.gaming.logomaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Objects;

import actions.ItemsClickListener;
import actions.LinesItemsClickListener;
import actions.MenuControllerClickListener;

import ads.AdmobAdsLoader;
import ads.FacebookAds;

import data.ImageStore;
import data.ItemsData;

import events.BadgesItemsClickListener;

import layouts.ActionButtonLayout;
import layouts.AdjustmentColorListener;
import layouts.AdjustmentFifthSeekListener;
import layouts.AdjustmentFirstSeekListener;
import layouts.AdjustmentFourthSeekListener;
import layouts.AdjustmentLayout;
import layouts.AdjustmentSecondSeekListener;
import layouts.AdjustmentSixthSeekListener;
import layouts.AdjustmentThirdSeekListener;
import layouts.ButtonsLayout;
import layouts.ColorHelper;
import layouts.ColorSeekBarListener;
import layouts.DualSeekBarFirstListener;
import layouts.DualSeekBarLayout;
import layouts.DualSeekBarSecondListener;
import layouts.FlagsItemsClickListener;
import layouts.LogoItemsClickListener;
import layouts.SaveViewLayout;
import layouts.ShapeHelper;
import layouts.SingleSeekBarLayout;
import layouts.SingleSeekBarListener;
import layouts.StoreLayout;
import layouts.StoreTitleClickListener;

import listeners.AnimalItemsClickListener;
import listeners.AvatarItemsClickListener;
import listeners.BackgroundImageClickListener;
import listeners.BackgroundTabListener;
import listeners.BackgroundsItemsClickListener;
import listeners.BorderItemsClickListener;
import listeners.CancelExitListener;
import listeners.ConfirmExitListener;
import listeners.EmoticonsItemsClickListener;
import listeners.IconItemsClickListener;
import listeners.LettersItemsClickListener;
import listeners.LogoTabListener;
import listeners.SaveTabListener;
import listeners.TemplatesItemsClickListener;
import listeners.TextItemsClickListener;
import listeners.TextTabListener;

import loaders.BackgroundLoader;
import loaders.LogoLoader;
import loaders.TextLoader;

import me.ertugrul.lib.SuperBottomBar;

import tasks.ItemsLoaderTask;

/**
 * The class is final, and its static fields hold views from whichever instance ran onCreate most
 * recently.
 */
public final class LogoDesigner extends AppCompatActivity {
    /**
     * Assigned in onCreate and read through ViewAccessor.getItemsLoaderRecyclerView by the
     * bottom-bar callbacks, which hand it to ItemsLoaderTask.
     */
    public static RecyclerView itemsLoaderRecyclerView;
    /**
     * Receives stickers built from picked images in onActivityResult, and is emptied by
     * clearDesign.
     */
    public static StickerView stickerView;
    @SuppressLint("StaticFieldLeak")
    public static ImageView bgImage;
    @SuppressLint("StaticFieldLeak")
    public static ImageView efImage;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout storeLayout;
    /**
     * Created near the end of onCreate, and loadAds is called on it right away.
     */
    public static FacebookAds storeLoader;
    /**
     * Assigned first in onCreate because the ad view lookup and the opening interstitial both
     * reach it through ViewAccessor immediately afterwards.
     */
    public static AdmobAdsLoader admobAdsLoader;

    /**
     * Receives both the select and reselect listeners at the end of onCreate. Item indices 0 to 5
     * pick the section.
     */
    public SuperBottomBar bottomBar;
    public TabLayout textTab;

    public ColorHelper colorHelper;
    /**
     * Constructed after all other wiring. The bottom-bar callbacks cast its h field to Activity to
     * find the five tab rows.
     */
    public de handleVisibility;
    public ShapeHelper shapeHelper;
    public SaveViewLayout saveViewLayout;
    public BackgroundLoader bgLoader;
    public LogoLoader logoLoaders;
    public TextLoader textLoader;
    /**
     * Passed to saveViewLayout.handleSave once storage permission is granted. Nothing in this
     * class writes it, so it reads 0 until something else assigns it.
     */
    public int savePosition;

    static {
        // Creates one ViewAccessor when the class loads. The instance is not kept, and every
        // accessor on it is static.
        new ViewAccessor();
    }

    /*Pick images*/

    public static final void showImagePicker(final LogoDesigner instance) {
        // Builds the picker for the given activity and sets its c, f, d and e fields before the
        // check; f gets 1024 * 1024 = 1,048,576 and d and e both get 1080. When the builder's a
        // field equals p3.a_2.BOTH, a chooser dialog is shown. Otherwise a(2404) is called on the
        // builder directly, without the dialog.
        o3.b_2 pickerBuilder = new o3.b_2(instance);
        pickerBuilder.c = true;
        pickerBuilder.f = 1024 * 1024L;
        pickerBuilder.d = 1080;
        pickerBuilder.e = 1080;

        if (pickerBuilder.a == p3.a_2.BOTH) {
            o3.a_2 options = new o3.a_2(pickerBuilder);

            Activity activity = pickerBuilder.g;

            // The chooser layout is inflated without a parent. The same view object is later
            // searched for the camera and gallery rows.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            AlertController.AlertParams P = builder.a;
            P.e = P.a.getText(R.string.title_choose_image_provider);
            P.q = inflate;
            P.l = new s3.c_2(options);
            s3.d_2 cancelListener = new s3.d_2(options);
            P.j = P.a.getText(R.string.action_cancel);
            P.k = cancelListener;
            P.m = new s3.e_2();
            AlertDialog dialog = builder.a();

            // Click listeners are attached only after show. Each row's listener gets the same
            // options object plus the dialog.
            dialog.show();
            inflate.findViewById(R.id.lytCameraPick).setOnClickListener(new s3.a_2(options, dialog));
            inflate.findViewById(R.id.lytGalleryPick).setOnClickListener(new s3.b_2(options, dialog));
        } else {
            pickerBuilder.a(2404);
        }
    }


    /**
     * Gives other classes static read access to the activity's static views and ad loader. The
     * private constructor means only the enclosing class can instantiate it.
     */
    public static final class ViewAccessor {
        private ViewAccessor() {
        }

        public static StickerView getStickerView() {
            return LogoDesigner.stickerView;
        }

        public static ImageView getBgImage() {
            return LogoDesigner.bgImage;
        }

        public static ImageView getEfImage() {
            return LogoDesigner.efImage;
        }

        public static AdmobAdsLoader getAdmobAdsLoader() {
            return LogoDesigner.admobAdsLoader;
        }


        public static RecyclerView getItemsLoaderRecyclerView() {
            return LogoDesigner.itemsLoaderRecyclerView;
        }


    }


    /**
     * Runtime permissions exist from API 23. Below that level this method does nothing. A result
     * other than 0 (PERMISSION_GRANTED) triggers a request with code 1, and that result comes back
     * to onRequestPermissionsResult.
     */
    public static final void requestStoragePermission(LogoDesigner instance) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(instance, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                instance.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
    }

    /**
     * Only request code 1 is handled. An empty grantResults array, as Android returns when the
     * request is interrupted, counts as a denial. For example, {0} saves at savePosition and
     * returns early, while {-1} or {} both show the settings toast.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean hasResults;
            if (!(grantResults.length == 0)) {
                hasResults = true;
            } else {
                hasResults = false;
            }
            if (hasResults) {
                // Only the first entry is checked, which matches the single-permission array sent
                // in requestStoragePermission.
                if (grantResults[0] == 0) {
                    this.saveViewLayout.handleSave(this.savePosition);
                    return;
                }
            }

            Toast.makeText(this, "Permission denied - Please allow from settings"
                    , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A resultCode of -1 (RESULT_OK) routes the returned URI by ImageStore.pickTarget: 1 loads it
     * into the background, 2 adds it as a sticker, and any other value does nothing. Code 64 shows
     * the picker's error text, and any other code shows "Task Cancelled".
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Toast toast;
        Uri uri;
        if (resultCode == -1) {
            try {
                if (data != null) {
                    uri = data.getData();
                } else {
                    uri = null;
                }
                // A null intent or missing URI throws here. The catch block below turns that into
                // the generic failure toast.
                Objects.requireNonNull(uri);
                if (ImageStore.pickTarget == 1) {
                    // Loads the image as a Bitmap request bound to this activity.
                    RequestBuilder<Bitmap> request = Glide.b(this).c(this).i();
                    RequestBuilder<Bitmap> loadRequest = request.load(uri);
                    // URIs with the android.resource scheme pass through the builder's u method
                    // before being loaded into the background view.
                    if ("android.resource".equals(uri.getScheme())) {
                        loadRequest = request.u(loadRequest);
                    }
                    loadRequest.into(ViewAccessor.getBgImage());
                    // Returning keeps successful paths away from toast.show(). The toast variable
                    // is assigned only on failure or cancel paths.
                    return;
                } else if (ImageStore.pickTarget == 2) {
                    // openInputStream throws for an unreadable URI, and that is caught below. The
                    // URI string becomes the drawable's source name.
                    Drawable drawable = Drawable.createFromStream(getContentResolver().openInputStream(uri), uri.toString());
                    f7.b_2 sticker = new f7.b_2(drawable);

                    // invalidate forces a redraw so the new sticker appears immediately.
                    ViewAccessor.getStickerView().a(sticker);
                    ViewAccessor.getStickerView().invalidate();
                }
                // Reached for pickTarget 2 and for any target other than 1 or 2. Both end without
                // a toast.
                return;

            } catch (Exception e) {

                // Covers the missing-URI case, stream failures and any exception from Glide or the
                // sticker view.
                toast = Toast.makeText(this, "Something went wrong or Permission Missing", Toast.LENGTH_LONG);
            }
        } else if (resultCode != 64) {
            // Includes 0 (RESULT_CANCELED) and any other code that is neither -1 nor 64.
            toast = Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT);
        } else {
            // 64: the picker reported an error
            String error;
            if (data != null) {
                error = data.getStringExtra("extra.error");
            } else {
                error = null;
            }
            // Falls back to "Unknown Error!" when the intent is null or lacks the "extra.error"
            // string.
            toast = Toast.makeText(this, error != null ? error : "Unknown Error!", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /*Ask before leaving this activity*/
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        // super.onBackPressed is never called, so the back key alone never finishes the activity.
        // Whether the screen closes depends on ConfirmExitListener. An interstitial is requested
        // on every back press, before the dialog is built.
        LogoDesigner.ViewAccessor.getAdmobAdsLoader().showInterstitial();

        // Yes goes to ConfirmExitListener, which receives this activity, and No goes to
        // CancelExitListener. The standard alert icon marks the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams P = builder.a;
        P.e = "Saved ?";
        P.g = "Have you saved your work ! After OK all data will lost.";
        ConfirmExitListener confirmListener = new ConfirmExitListener(this);
        P.h = P.a.getText(android.R.string.yes);
        P.i = confirmListener;
        CancelExitListener cancelListener = new CancelExitListener();
        P.j = P.a.getText(android.R.string.no);
        P.k = cancelListener;
        P.c = android.R.drawable.ic_dialog_alert;
        builder.a().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // setContentView must come before any findViewById below, or every lookup returns null and
        // the casts that follow fail.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.designer_logo);
        // The loader gets this activity twice. Its activity field is used on the next line to find
        // the banner view.
        admobAdsLoader = new AdmobAdsLoader(this, this);
        View adViewLayout = ViewAccessor.getAdmobAdsLoader().activity.findViewById(R.id.createAdview);
        AdView adView = (AdView) adViewLayout;
        // The banner starts loading once per creation with a default request.
        adView.loadAd(new AdRequest.Builder().build());

        // An interstitial is shown on entry, in addition to the one on each back press.
        ViewAccessor.getAdmobAdsLoader().showInterstitial();


        View bottomBarView = findViewById(R.id.bottomBar);
        this.bottomBar = (SuperBottomBar) bottomBarView;
        // Assigned before the background tab listener and before the
        // getBgLoader().loadBackgrounds() call further down, both of which depend on it.
        this.bgLoader = new BackgroundLoader(this, this);
        View backgroundTabsView = findViewById(R.id.background_tabs);

        ((TabLayout) backgroundTabsView).a(new BackgroundTabListener(this));
        this.logoLoaders = new LogoLoader(this, this);
        View logoTabsView = findViewById(R.id.logo_tabs);
        ((TabLayout) logoTabsView).a(new LogoTabListener(this));
        View textTabsView = findViewById(R.id.text_tabs);
        this.textTab = (TabLayout) textTabsView;
        // Must exist before TextTabListener and bottom-bar item 2, which call loadTexts on it.
        this.textLoader = new TextLoader(this);
        this.textTab.a(new TextTabListener(this));
        View saveTabsView = findViewById(R.id.save_tabs);
        ((TabLayout) saveTabsView).a(new SaveTabListener(this));
        View storeTabsView = findViewById(R.id.store_tabs);
        ((TabLayout) storeTabsView).setOnTabSelectedListener(new StoreTabSelectedListener(this));
        View itemsRecyclerViewView = findViewById(R.id.items_recyclerview);
        // Written to the static field so ViewAccessor.getItemsLoaderRecyclerView can return it on
        // the next line.
        itemsLoaderRecyclerView = (RecyclerView) itemsRecyclerViewView;
        ViewAccessor.getItemsLoaderRecyclerView().setLayoutManager(new GridLayoutManager(6));
        View stickerViewView = findViewById(R.id.stickerView);
        stickerView = (StickerView) stickerViewView;
        View stickerImageView = findViewById(R.id.stickerImage);
        bgImage = (ImageView) stickerImageView;
        View effectImageView = findViewById(R.id.effectImage);
        efImage = (ImageView) effectImageView;

        // ColorHelper's colorSeekBar and colorLayout are filled in here after construction. They
        // must be set before the color listener on the next lines is registered.
        ColorHelper colorHelper = new ColorHelper(this, this);
        this.colorHelper = colorHelper;
        Activity colorActivity = colorHelper.activity;
        View colorSeekBarView = colorActivity.findViewById(R.id.colorSeekBar);
        colorHelper.colorSeekBar = (ColorSeekBar) colorSeekBarView;
        View colorLayoutView = colorActivity.findViewById(R.id.color_layout);
        colorHelper.colorLayout = (LinearLayout) colorLayoutView;
        View chooseColorView = colorActivity.findViewById(R.id.choosecolor);
        ((ImageView) chooseColorView).setOnClickListener(new ItemsClickListener(1, colorHelper));
        colorHelper.colorSeekBar.setOnColorChangeListener(new ColorSeekBarListener(colorHelper));

        this.shapeHelper = new ShapeHelper(this);
        // Backgrounds are loaded once at startup, which is the same call bottom-bar item 0 makes.
        getBgLoader().loadBackgrounds();

        ActionButtonLayout actionButtonLayout = new ActionButtonLayout(this, this);
        actionButtonLayout.actionButton.setOnClickListener(new q_2(1, actionButtonLayout));

        // Each of the six seek bars gets its own listener class, all bound to the same
        // AdjustmentLayout. The extra button reuses AnimalItemsClickListener with first argument
        // 1, whereas the store's animal row uses 2 with storeHelper.
        AdjustmentLayout adjustmentLayout = new AdjustmentLayout(this, this);
        adjustmentLayout.firstSeekBar.setOnSeekBarChangeListener(new AdjustmentFirstSeekListener(adjustmentLayout));
        adjustmentLayout.secondSeekBar.setOnSeekBarChangeListener(new AdjustmentSecondSeekListener(adjustmentLayout));
        adjustmentLayout.thirdSeekBar.setOnSeekBarChangeListener(new AdjustmentThirdSeekListener(adjustmentLayout));
        adjustmentLayout.fourthSeekBar.setOnSeekBarChangeListener(new AdjustmentFourthSeekListener(adjustmentLayout));
        adjustmentLayout.fifthSeekBar.setOnSeekBarChangeListener(new AdjustmentFifthSeekListener(adjustmentLayout));
        adjustmentLayout.sixthSeekBar.setOnSeekBarChangeListener(new AdjustmentSixthSeekListener(adjustmentLayout));
        adjustmentLayout.extraButton.setOnClickListener(new AnimalItemsClickListener(1, adjustmentLayout));
        adjustmentLayout.colorSeekBar.setOnColorChangeListener(new AdjustmentColorListener(adjustmentLayout));

        // Both seek bars share one DualSeekBarLayout through separate first and second listeners.
        DualSeekBarLayout dualSeekBarLayout = new DualSeekBarLayout(this, this);
        dualSeekBarLayout.firstSeekBar.setOnSeekBarChangeListener(new DualSeekBarFirstListener(dualSeekBarLayout));
        dualSeekBarLayout.secondSeekBar.setOnSeekBarChangeListener(new DualSeekBarSecondListener(dualSeekBarLayout));

        SingleSeekBarLayout singleSeekBarLayout = new SingleSeekBarLayout(this, this);
        singleSeekBarLayout.seekBar.setOnSeekBarChangeListener(new SingleSeekBarListener(singleSeekBarLayout));

        // The four buttons reuse the Items, Letters, Icon and Badges listener classes, bound to
        // buttonsLayout instead of the store helper.
        ButtonsLayout buttonsLayout = new ButtonsLayout(this, this);
        buttonsLayout.firstButton.setOnClickListener(new ItemsClickListener(3, buttonsLayout));
        buttonsLayout.secondButton.setOnClickListener(new LettersItemsClickListener(2, buttonsLayout));
        buttonsLayout.thirdButton.setOnClickListener(new IconItemsClickListener(2, buttonsLayout));
        buttonsLayout.fourthButton.setOnClickListener(new BadgesItemsClickListener(3, buttonsLayout));

        this.saveViewLayout = new SaveViewLayout(this, this);
        // handleSave runs unconditionally at startup with position 1, independent of savePosition.
        this.saveViewLayout.handleSave(1);
        // Set after bgImage is assigned above; a tap on the background image goes to
        // BackgroundImageClickListener.
        ViewAccessor.getBgImage().setOnClickListener(new BackgroundImageClickListener());
        View storeLayoutView = findViewById(R.id.store_layout);
        storeLayout = (RelativeLayout) storeLayoutView;
        StoreLayout storeHelper = new StoreLayout(this, this);
        Activity storeActivity = storeHelper.activity;
        View storeRecyclerViewView = storeActivity.findViewById(R.id.store_recyclerView);

        // storeRecyclerView and titleText are assigned before their getters are used, since the
        // StoreLayout constructor does not set them here.
        storeHelper.storeRecyclerView = (RecyclerView) storeRecyclerViewView;
        storeHelper.getStoreRecyclerView().setLayoutManager(new GridLayoutManager(3));
        View titleTextView = storeActivity.findViewById(R.id.title_text);

        storeHelper.titleText = (TextView) titleTextView;
        storeHelper.getTitleText().setOnClickListener(new StoreTitleClickListener());
        View menuControllerView = storeActivity.findViewById(R.id.menu_controler);
        ((ImageView) menuControllerView).setOnClickListener(new MenuControllerClickListener(2, storeHelper));

        // Each store category row gets its own listener bound to the same storeHelper, so all rows
        // share that helper's recycler view and title.
        View backgroundsItemsView = storeActivity.findViewById(R.id.backgrounds_items);
        ((TextView) backgroundsItemsView).setOnClickListener(new BackgroundsItemsClickListener(1, storeHelper));
        View templatesItemsView = storeActivity.findViewById(R.id.templates_items);

        ((TextView) templatesItemsView).setOnClickListener(new TemplatesItemsClickListener(1, storeHelper));
        View animalItemsView = storeActivity.findViewById(R.id.animal_items);
        ((TextView) animalItemsView).setOnClickListener(new AnimalItemsClickListener(2, storeHelper));
        View avatarItemsView = storeActivity.findViewById(R.id.avtar_items);
        ((TextView) avatarItemsView).setOnClickListener(new AvatarItemsClickListener(1, storeHelper));
        View emoticonsItemsView = storeActivity.findViewById(R.id.emoticons_items);
        ((TextView) emoticonsItemsView).setOnClickListener(new EmoticonsItemsClickListener(1, storeHelper));
        View flagsItemsView = storeActivity.findViewById(R.id.flags_items);
        ((TextView) flagsItemsView).setOnClickListener(new FlagsItemsClickListener(storeHelper));
        View logoItemsView = storeActivity.findViewById(R.id.logo_items);
        ((TextView) logoItemsView).setOnClickListener(new LogoItemsClickListener(storeHelper));
        View shapesItemsView = storeActivity.findViewById(R.id.shapes_items);
        ((TextView) shapesItemsView).setOnClickListener(new q_2(2, storeHelper));
        View itemItemsView = storeActivity.findViewById(R.id.item_items);
        ((TextView) itemItemsView).setOnClickListener(new ItemsClickListener(2, storeHelper));
        View lettersItemsView = storeActivity.findViewById(R.id.letters_items);
        ((TextView) lettersItemsView).setOnClickListener(new LettersItemsClickListener(1, storeHelper));
        View iconItemsView = storeActivity.findViewById(R.id.icon_items);
        ((TextView) iconItemsView).setOnClickListener(new IconItemsClickListener(1, storeHelper));
        View badgesItemsView = storeActivity.findViewById(R.id.badges_items);
        ((TextView) badgesItemsView).setOnClickListener(new BadgesItemsClickListener(2, storeHelper));
        View linesItemsView = storeActivity.findViewById(R.id.lines_items);
        ((TextView) linesItemsView).setOnClickListener(new LinesItemsClickListener(2, storeHelper));
        View borderItemsView = storeActivity.findViewById(R.id.border_items);
        ((TextView) borderItemsView).setOnClickListener(new BorderItemsClickListener(2, storeHelper));
        View textItemsView = storeActivity.findViewById(R.id.text_items);
        ((TextView) textItemsView).setOnClickListener(new TextItemsClickListener(3, storeHelper));

        storeLoader = new FacebookAds(this);
        storeLoader.loadAds();

        // Created after all views are wired and before the bottom-bar listeners exist, so it is
        // non-null whenever a selection callback runs.
        this.handleVisibility = new de(this);
        this.bottomBar.setOnItemSelectListener(new h8.c_2() {

            @Override
            public final void a(final int i) {
                LogoDesigner designer = LogoDesigner.this;
                // Index 0 shows background tabs and sets selectedTab 1. Indices 1, 2 and 3 show
                // logo, text and save tabs with selectedTab 2, 3 and 4. Index 4 loads the item
                // grid and index 5 clears the design. Only 0 and 1 fall through to the shared c()
                // call at the end; the others return first.
                if (i != 0) {
                    if (i == 1) {
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the
                        // five tab rows stays shown.
                        Activity activity = (Activity) designer.getHandleVisibility().h;
                        ((TabLayout) activity.findViewById(R.id.background_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.logo_tabs)).setVisibility(0);
                        ((TabLayout) activity.findViewById(R.id.text_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.save_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.store_tabs)).setVisibility(8);
                        ImageStore.selectedTab = 2;
                        designer.logoLoaders.loadLogos();
                    } else if (i == 2) {
                        Activity activity = (Activity) designer.getHandleVisibility().h;
                        ((TabLayout) activity.findViewById(R.id.background_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.logo_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.text_tabs)).setVisibility(0);
                        ((TabLayout) activity.findViewById(R.id.save_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.store_tabs)).setVisibility(8);
                        ImageStore.selectedTab = 3;
                        // h() runs before loadTexts, and this branch returns without the shared
                        // c() call.
                        designer.getHandleVisibility().h();
                        designer.textLoader.loadTexts();
                        return;
                    } else if (i == 3) {
                        Activity activity = (Activity) designer.getHandleVisibility().h;
                        ((TabLayout) activity.findViewById(R.id.background_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.logo_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.text_tabs)).setVisibility(8);
                        ((TabLayout) activity.findViewById(R.id.save_tabs)).setVisibility(0);
                        ((TabLayout) activity.findViewById(R.id.store_tabs)).setVisibility(8);
                        ImageStore.selectedTab = 4;
                        designer.getHandleVisibility().e();
                        return;
                    } else if (i == 4) {
                        // g() and c() run before a new ItemsLoaderTask starts with a fresh
                        // ItemsData item array. ItemsData.page is reset to 0 only after the task
                        // has been started.
                        designer.getHandleVisibility().g();
                        designer.getHandleVisibility().c();

                        RecyclerView recyclerView = ViewAccessor.getItemsLoaderRecyclerView();
                        String[] items = new ItemsData().items;
                        new ItemsLoaderTask(recyclerView, designer, items).execute(new Void[0]);
                        ItemsData.page = 0;
                        return;
                    } else if (i == 5) {
                        clearDesign();
                        return;
                    } else {
                        return;
                    }
                } else {
                    Activity activity = (Activity) designer.getHandleVisibility().h;
                    ((TabLayout) activity.findViewById(R.id.background_tabs)).setVisibility(0);
                    ((TabLayout) activity.findViewById(R.id.logo_tabs)).setVisibility(8);
                    ((TabLayout) activity.findViewById(R.id.text_tabs)).setVisibility(8);
                    ((TabLayout) activity.findViewById(R.id.save_tabs)).setVisibility(8);
                    ((TabLayout) activity.findViewById(R.id.store_tabs)).setVisibility(8);
                    ImageStore.selectedTab = 1;
                    BackgroundLoader bgLoader = designer.getBgLoader();
                    bgLoader.loadBackgrounds();

                }
                // Only reached by indices 0 and 1.
                designer.getHandleVisibility().c();
            }

        });
        // Reselecting index 4 reloads the item grid exactly as a first selection does, and
        // reselecting 5 clears the design again. Every other reselected index is ignored.
        this.bottomBar.setOnItemReselectListener(new h8.b_2() {

            @Override
            public final void a(int i) {
                if (i != 4) {
                    if (i == 5) {
                        clearDesign();
                    }
                } else {
                    LogoDesigner designer = LogoDesigner.this;
                    designer.getHandleVisibility().g();
                    designer.getHandleVisibility().c();
                    RecyclerView recyclerView = ViewAccessor.getItemsLoaderRecyclerView();
                    String[] items = new ItemsData().items;
                    new ItemsLoaderTask(recyclerView, designer, items).execute(new Void[0]);
                    ItemsData.page = 0;
                }
            }
        });
    }

    /* Removes all stickers and resets the background and effect images */
    private static void clearDesign() {
        // The view's j collection is emptied first. C, when non-null, has g() called and is then
        // dropped, so no reference to it remains after the clear.
        StickerView view = ViewAccessor.getStickerView();
        view.j.clear();
        f7.c_2 sticker = view.C;
        if (sticker != null) {
            sticker.g();
            view.C = null;
        }
        // Needed for the canvas to redraw without the removed stickers.
        view.invalidate();
        // Color filters are cleared as well as drawables and bitmaps, so a tint from earlier
        // editing does not carry over to the transparent placeholder set last.
        ViewAccessor.getBgImage().setColorFilter(null);
        ViewAccessor.getBgImage().setImageDrawable(null);
        ViewAccessor.getBgImage().setImageBitmap(null);
        ViewAccessor.getEfImage().setColorFilter(null);
        ViewAccessor.getEfImage().setImageDrawable(null);
        ViewAccessor.getEfImage().setImageBitmap(null);
        ViewAccessor.getBgImage().setImageResource(R.drawable.ic_transparent_backgrounds);
    }

    /**
     * Used by the bottom-bar callback and onCreate, and returns null if called before onCreate
     * assigns bgLoader.
     */
    public final BackgroundLoader getBgLoader() {
        return this.bgLoader;
    }

    /**
     * Read on every bottom-bar selection. Before onCreate assigns it, this returns null.
     */
    public final de getHandleVisibility() {
        return this.handleVisibility;
    }
}
