package com.pellenix.zerosolutions.esports.gaming.logomaker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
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

/**
 * Home screen: sets up banners from both ad networks, preloads interstitials, requests a native
 * ad, wires the menu buttons and asks for storage access.
 */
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

        View findViewById = findViewById(R.id.mainAdview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(R.id.mainAdview)");
        AdView adView = (AdView) findViewById;
        AdRequest.Builder a2 = new AdRequest.Builder();
        adView.loadAd(a2.build());
        // The interstitial is requested at creation so a later show call can find it already
        // loaded.
        AdmobAds.loadInterstitialAd(this);

        facebookAds = new FacebookAds(this);
        FacebookAds ads = getFacebookAds();
        Context context = ads.context;
        // The Facebook banner is created in code with a 50dp height and added to main_ad_layout.
        // Its unit id comes from facebook_banner_id.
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

        // The loader is built only after the listeners and options above have been applied.
        AdLoader build = adLoaderBuilder.build();

        build.loadAd(new AdRequest.Builder().build());

        View findViewById2 = findViewById(R.id.create_logo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.create_logo)");
        ImageView imageView = (ImageView) findViewById2;
        createLogoButton = imageView;
        imageView.setOnClickListener(new BackClickListener(0, this));

        View findViewById3 = findViewById(R.id.save_logo);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.save_logo)");
        ((ImageView) findViewById3).setOnClickListener(new SetWallClickListener(0, this));

        View findViewById4 = findViewById(R.id.share_app);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.share_app)");
        ((ImageView) findViewById4).setOnClickListener(new ShareAppClickListener(1, this));

        View findViewById5 = findViewById(R.id.wallpapers);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.wallpapers)");
        ((ImageView) findViewById5).setOnClickListener(new WallpapersClickListener(0, this));

        View findViewById6 = findViewById(R.id.rateApp);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.rateApp)");
        ((ImageView) findViewById6).setOnClickListener(new RateAppClickListener(0, this));

        View findViewById7 = findViewById(R.id.moreApps);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.moreApps)");
        ((ImageView) findViewById7).setOnClickListener(new MoreAppsClickListener(0, this));

        View findViewById8 = findViewById(R.id.policy);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.policy)");
        ((ImageView) findViewById8).setOnClickListener(new PolicyClickListener(0, this));

        View findViewById9 = findViewById(R.id.desclaimer);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.desclaimer)");
        ((ImageView) findViewById9).setOnClickListener(new DisclaimerClickListener(0, this));

        View findViewById10 = findViewById(R.id.howtouse);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.howtouse)");
        ((ImageView) findViewById10).setOnClickListener(new HowToUseClickListener());

        View findViewById11 = findViewById(R.id.greentech);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.greentech)");
        ((ImageView) findViewById11).setOnClickListener(new DeveloperPageClickListener(1, this));

        // Both storage permissions are requested together each time this activity is created, and
        // StoragePermissionListener receives the result.
        Dexter.withContext(this)
                .withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
                .withListener(new StoragePermissionListener())
                .check();
    }


    public final FacebookAds getFacebookAds() {
        FacebookAds facebookAds = this.facebookAds;
        if (facebookAds != null) {
            return facebookAds;
        }
        Intrinsics.throwUninitializedPropertyAccessException("facebookAds");
        throw null;
    }
}
