package com.pellenix.zerosolutions.esports.gaming.logomaker.AdsLib

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/**
 * Banners placed from code into the activity's layout.
 */
class AdsHelper(val activity: Activity) {
    /** Shows a small AdMob banner in the layout's banner_small slot and loads it. */
    fun showBannerSmall() {
        val slot = activity.findViewById<FrameLayout>(R.id.banner_small)
        val adView = AdView(activity)
        adView.adUnitId = constant_value.banner_admob
        slot.removeAllViews()
        slot.addView(adView)
        slot.visibility = View.VISIBLE
        adView.loadAd(AdRequest.Builder().build())
    }
}
