/*
 * Starts the mobile ads SDK when the application is created, reads the app-open ad unit id from
 * resources, and keeps track of the most recently started activity so an app-open ad can be shown
 * over it when onMoveToForeground runs. AppOpenAdManager holds the loaded ad and two flags: loadAd
 * sends a request only when nothing is loading and no fresh ad is held, and isAdAvailable treats
 * an ad as fresh for four hours after adLoadTime. While isShowingAd is set, onActivityStarted
 * leaves currentActivity alone. onCreate must run first, because the other callbacks throw if
 * appOpenAdManager is unset.
 */
package com.pellenix.fflogomaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.f_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.v_2;

import com.google.android.gms.ads.MobileAds;

import com.pellenix.zerosolutions.esports.gaming.logomaker.R;

import initialization.AppInitListener;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.internal.Intrinsics;

public final class FFLogoMaker extends Application implements Application.ActivityLifecycleCallbacks, j_2 {
    public static final int DEFAULT_VALUE = 0;

    public final String logTag = "AppOpenAdManager";

    public String adUnitId = "";

    public AppOpenAdManager appOpenAdManager;

    public Activity currentActivity;

    /**
     * Milliseconds since the epoch, compared with the current Date time by isAdAvailable.
     */
    public long adLoadTime;

    @Override
    public void onCreate() {
        super.onCreate();

        AppInitListener initListener = new AppInitListener();
        MobileAds.initialize(this, initListener);

        // The ad unit id comes from the app_open string resource, and loadAd sends it with every
        // request; it stays empty until this line runs.
        String string = getResources().getString(R.string.app_open);
        Intrinsics.checkNotNullExpressionValue(string, "this.resources.getString(R.string.app_open)");

        adUnitId = string;
        appOpenAdManager = new AppOpenAdManager();

        // Registering this object makes onActivityStarted run for every activity, which is the
        // only place currentActivity is filled.
        registerActivityLifecycleCallbacks(this);
        v_2.o.l.a(this);
    }

    /**
     * Runs for the ON_START event named in its annotation, and does nothing until some activity
     * has started and set currentActivity.
     */
    @s_2(f_2.a_2.ON_START)
    public final void onMoveToForeground() {

        Activity activity = currentActivity;
        if (activity != null) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            if (appOpenAdManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }


            AdShowCompleteListener onShowAdCompleteListener = new AdShowCompleteListener();
            // There are three cases. An ad already on screen is left alone. A missing or stale ad
            // triggers a load for a later visit, and nothing is shown now. Otherwise the content
            // callback is attached and the held ad is shown over the current activity.
            if (appOpenAdManager.isShowingAd) {
                Log.d(logTag, "The app open ad is already showing.");
            } else if (!appOpenAdManager.isAdAvailable()) {
                Log.d(logTag, "The app open ad is not ready yet.");

                appOpenAdManager.loadAd(activity);
            } else {

                w3.a_2 ad = appOpenAdManager.appOpenAd;
                if (ad != null) {
                    ad.c(new AppOpenContentCallback(this, appOpenAdManager, onShowAdCompleteListener, activity));
                }

                // The flag is set before showing so that a repeated foreground event takes the
                // first branch and onActivityStarted stops moving currentActivity.
                appOpenAdManager.isShowingAd = true;

                w3.a_2 adToShow = appOpenAdManager.appOpenAd;
                if (adToShow != null) {
                    adToShow.d(activity);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        }

        // While an ad is showing, starts are ignored, so currentActivity keeps pointing at the
        // activity the ad was shown over.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public interface AdDismissCallback {
        void onDismiss();
    }

    public final class AppOpenAdManager {
        public w3.a_2 appOpenAd;
        public boolean isLoadingAd;
        public boolean isShowingAd;

        /**
         * For example, an ad loaded 3 hours ago gives 10,800,000 ms, which is under the limit, so
         * it returns true; at exactly 14,400,000 ms it returns false, as it also does when
         * appOpenAd is null.
         */
        public final boolean isAdAvailable() {
            if (appOpenAd != null) {
                // 14400000 ms = 4 hours
                if (new Date().getTime() - adLoadTime < 14400000L) {
                    return true;
                }
            }
            return false;
        }

        public final void loadAd(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "context");
            // A second call while a request is in flight, or while a fresh ad is held, does
            // nothing, so requests are not duplicated.
            if (!isLoadingAd && !isAdAvailable()) {
                isLoadingAd = true;
                AdRequest build = new AdRequest.Builder().build();

                w3.a_2.b(activity, FFLogoMaker.this.adUnitId, build, new AppOpenLoadCallback(FFLogoMaker.this, this));
            }
        }
    }
}
