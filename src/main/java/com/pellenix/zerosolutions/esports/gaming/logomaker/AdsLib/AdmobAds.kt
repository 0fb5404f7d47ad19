package com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The one AdMob interstitial of the app: loaded ahead, shown once, then loaded again by the caller.
 */
object AdmobAds {
    private var interstitialAd: InterstitialAd? = null

    @JvmStatic
    fun loadInterstitialAd(activity: Activity) {
        InterstitialAd.load(activity, constant_value.interstitial_admob, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    @JvmStatic
    fun isInterstitialLoaded(): Boolean = interstitialAd != null

    /** Shows the loaded interstitial, if any; an ad is shown only once. */
    @JvmStatic
    fun showInterstitialAd(activity: Activity) {
        interstitialAd?.show(activity)
        interstitialAd = null
    }
}
