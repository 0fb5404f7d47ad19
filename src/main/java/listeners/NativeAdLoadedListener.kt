/*
 * Inflates the nativebanner layout, binds the ad's headline and the ad itself, and puts the result
 * in the container in place of whatever it held.
 */
package listeners

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/** Shows a loaded native ad in the home screen's native_ad_container. */
class NativeAdLoadedListener(private val activity: Activity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // An ad that arrives after the screen has closed is destroyed instead of shown.
        if (activity.isDestroyed || activity.isFinishing) {
            nativeAd.destroy()
            return
        }
        val adView = activity.layoutInflater.inflate(R.layout.nativebanner, null) as NativeAdView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        (adView.headlineView as TextView).text = nativeAd.headline
        // The headline view is assigned before setNativeAd, which is the order the SDK needs to
        // register asset views.
        adView.setNativeAd(nativeAd)
        val container = activity.findViewById<FrameLayout>(R.id.native_ad_container)
        container.removeAllViews()
        container.addView(adView)
    }
}
