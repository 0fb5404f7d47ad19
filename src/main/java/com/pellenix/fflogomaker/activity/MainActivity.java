package com.pellenix.fflogomaker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import actions.DeveloperPageClickListener;
import actions.ShareAppClickListener;

import ads.AdmobAdsLoader;
import ads.FacebookAds;

import b4.g0_2;
import b4.s2_2;
import b4.t3_2;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.x20;
import com.pellenix.zerosolutions.esports.gaming.logomaker.R;
import com.karumi.dexter.Dexter;

import f.h_2;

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

import u3.d_2;
import u3.e_2;

import v7.g_2;

/**
 * Home screen: sets up banners from both ad networks, preloads interstitials, requests a native
 * ad, wires the menu buttons and asks for storage access.
 */
public final class MainActivity extends h_2 {
    public static final int DEFAULT_VALUE = 0;
    public ImageView createLogoButton;
    public AdmobAdsLoader admobAdsLoader;
    public final AlphaAnimation buttonFadeAnimation = new AlphaAnimation(1.0f, 0.8f);
    public FacebookAds facebookAds;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        AdsInitListener initListener = new AdsInitListener();
        s2_2.c().d(this, initListener);

        admobAdsLoader = new AdmobAdsLoader(this, this);
        View findViewById = getAdmobAdsLoader().activity.findViewById(R.id.mainAdview);
        g_2.e(findViewById, "activity.findViewById(R.id.mainAdview)");
        AdView adView = (AdView) findViewById;
        e_2.a_2 a2 = new e_2.a_2();
        adView.a(new e_2(a2));
        // The interstitial is requested at creation so a later show call can find it already
        // loaded.
        getAdmobAdsLoader().loadInterstitial();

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

        s2_2.c().d(this, null);
        // The native loader is set up by three separate calls, each catching its own
        // RemoteException. A failure is logged and the later settings and the load still run.
        d_2.a_2 adLoaderBuilder = new d_2.a_2(this, getResources().getString(R.string.native_ad));
        g0_2 adLoaderService = adLoaderBuilder.b;

        try {
            if (false) {
                throw null;
            }

            adLoaderService.Y1(new ow(new NativeAdLoadedListener(this)));
        } catch (RemoteException e4) {
            x20.h("Failed to add google native ad listener", e4);
        }

        try {
            if (false) {
                throw null;
            }


            adLoaderService.z1(new t3_2(new NativeAdListener()));
        } catch (RemoteException e5) {
            x20.h("Failed to set AdListener.", e5);
        }

        try {


            if (false) {
                throw null;
            }
            adLoaderService.V1(new sm(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e6) {
            x20.h("Failed to specify native ad options", e6);
        }

        // The loader is built only after the listeners and options above have been applied.
        d_2 build = adLoaderBuilder.a();

        build.a(new e_2(new e_2.a_2()));

        View findViewById2 = findViewById(R.id.create_logo);
        g_2.e(findViewById2, "findViewById(R.id.create_logo)");
        ImageView imageView = (ImageView) findViewById2;
        createLogoButton = imageView;
        imageView.setOnClickListener(new BackClickListener(0, this));

        View findViewById3 = findViewById(R.id.save_logo);
        g_2.e(findViewById3, "findViewById(R.id.save_logo)");
        ((ImageView) findViewById3).setOnClickListener(new SetWallClickListener(0, this));

        View findViewById4 = findViewById(R.id.share_app);
        g_2.e(findViewById4, "findViewById(R.id.share_app)");
        ((ImageView) findViewById4).setOnClickListener(new ShareAppClickListener(1, this));

        View findViewById5 = findViewById(R.id.wallpapers);
        g_2.e(findViewById5, "findViewById(R.id.wallpapers)");
        ((ImageView) findViewById5).setOnClickListener(new WallpapersClickListener(0, this));

        View findViewById6 = findViewById(R.id.rateApp);
        g_2.e(findViewById6, "findViewById(R.id.rateApp)");
        ((ImageView) findViewById6).setOnClickListener(new RateAppClickListener(0, this));

        View findViewById7 = findViewById(R.id.moreApps);
        g_2.e(findViewById7, "findViewById(R.id.moreApps)");
        ((ImageView) findViewById7).setOnClickListener(new MoreAppsClickListener(0, this));

        View findViewById8 = findViewById(R.id.policy);
        g_2.e(findViewById8, "findViewById(R.id.policy)");
        ((ImageView) findViewById8).setOnClickListener(new PolicyClickListener(0, this));

        View findViewById9 = findViewById(R.id.desclaimer);
        g_2.e(findViewById9, "findViewById(R.id.desclaimer)");
        ((ImageView) findViewById9).setOnClickListener(new DisclaimerClickListener(0, this));

        View findViewById10 = findViewById(R.id.howtouse);
        g_2.e(findViewById10, "findViewById(R.id.howtouse)");
        ((ImageView) findViewById10).setOnClickListener(new HowToUseClickListener());

        View findViewById11 = findViewById(R.id.greentech);
        g_2.e(findViewById11, "findViewById(R.id.greentech)");
        ((ImageView) findViewById11).setOnClickListener(new DeveloperPageClickListener(1, this));

        // Both storage permissions are requested together each time this activity is created, and
        // StoragePermissionListener receives the result.
        Dexter.withContext(this)
                .withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
                .withListener(new StoragePermissionListener())
                .check();
    }


    /**
     * Never returns null: an unset field ends in an exception instead.
     */
    public final AdmobAdsLoader getAdmobAdsLoader() {
        AdmobAdsLoader admobAdsLoader = this.admobAdsLoader;
        if (admobAdsLoader != null) {
            return admobAdsLoader;
        }
        g_2.j("admobAdsLoader");
        throw null;
    }

    public final FacebookAds getFacebookAds() {
        FacebookAds facebookAds = this.facebookAds;
        if (facebookAds != null) {
            return facebookAds;
        }
        g_2.j("facebookAds");
        throw null;
    }
}
