/*
 * Home screen of the app, with all of its work done in onCreate. It starts AdMob and loads an
 * AdMob banner and interstitial. It attaches a Facebook banner to main_ad_layout, loads a Facebook
 * interstitial, and requests a native ad whose result goes to NativeAdLoadedListener. It then
 * wires each menu button to its own click listener and asks for storage permissions through
 * Dexter. getFacebookAds depends on the facebookAds field set early in onCreate.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import actions.DeveloperPageClickListener;
import actions.ShareAppClickListener;

import ads.FacebookAds;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib.AdmobAds;
import com.pellenix.zerosolutions.esports.gaming.logomaker.R;
import com.karumi.dexter.Dexter;

import listeners.AdsInitListener;
import listeners.BackClickListener;
import listeners.DisclaimerClickListener;
import listeners.HowToUseClickListener;
import listeners.MoreAppsClickListener;
import listeners.NativeAdListener;
import listeners.NativeAdLoadedListener;
import listeners.PolicyClickListener;
import listeners.RateAppClickListener;
import listeners.SetWallClickListener;
import listeners.StoragePermissionListener;
import listeners.WallpapersClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView createLogoButton;
    public final AlphaAnimation buttonFadeAnimation = new AlphaAnimation(1.0f, 0.8f);
    public FacebookAds facebookAds;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        AdsInitListener initListener = new AdsInitListener();
        MobileAds.initialize(this, initListener);

        AdView adView = findViewById(R.id.mainAdview);
        adView.loadAd(new AdRequest.Builder().build());
        AdmobAds.loadInterstitialAd(this);

        // facebookAds must be assigned here, before the getFacebookAds calls below, because that
        // getter throws while the field is null.
        facebookAds = new FacebookAds(this);
        FacebookAds ads = getFacebookAds();
        Context context = ads.context;
        // The banner is built from the FacebookAds instance's context with the facebook_banner_id
        // resource. It is added into that instance's activity's main_ad_layout and only then
        // loaded.
        com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(context,
                context.getResources().getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) ads.activity.findViewById(R.id.main_ad_layout)).addView(facebookAdView);
        facebookAdView.loadAd();
        getFacebookAds().loadInterstitial();

        MobileAds.initialize(this, null);
        // The native loader gets its listener, its ad listener and its options, then loads.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad));
        adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(this));
        adLoaderBuilder.withAdListener(new NativeAdListener());
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        AdLoader adLoader = adLoaderBuilder.build();

        adLoader.loadAd(new AdRequest.Builder().build());

        createLogoButton = findViewById(R.id.create_logo);
        createLogoButton.setOnClickListener(new BackClickListener(0, this));

        findViewById(R.id.save_logo).setOnClickListener(new SetWallClickListener(0, this));

        findViewById(R.id.share_app).setOnClickListener(new ShareAppClickListener(1, this));

        findViewById(R.id.wallpapers).setOnClickListener(new WallpapersClickListener(0, this));

        findViewById(R.id.rateApp).setOnClickListener(new RateAppClickListener(0, this));

        findViewById(R.id.moreApps).setOnClickListener(new MoreAppsClickListener(0, this));

        findViewById(R.id.policy).setOnClickListener(new PolicyClickListener(0, this));

        findViewById(R.id.desclaimer).setOnClickListener(new DisclaimerClickListener(0, this));

        findViewById(R.id.howtouse).setOnClickListener(new HowToUseClickListener());

        findViewById(R.id.greentech).setOnClickListener(new DeveloperPageClickListener(1, this));

        // Read and write external storage are requested together, and StoragePermissionListener
        // receives the combined result. This is the same storage whose Pictures folder
        // SavedActivity lists.
        Dexter.withContext(this)
                .withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
                .withListener(new StoragePermissionListener())
                .check();
    }


    /**
     * Returns the field once onCreate has set it; a call made earlier throws an
     * uninitialized-property exception naming facebookAds.
     */
    public final FacebookAds getFacebookAds() {
        FacebookAds facebookAds = this.facebookAds;
        if (facebookAds != null) {
            return facebookAds;
        }
        Intrinsics.throwUninitializedPropertyAccessException("facebookAds");
        throw null;
    }
}
