package ads

import android.app.Activity
import android.content.Context
import com.facebook.ads.InterstitialAd
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/** The Audience Network interstitial of a screen: loaded ahead, shown when it has loaded. */
class FacebookAds(@JvmField val activity: Activity) {
    @JvmField
    val context: Context = activity
    private var interstitialAd: InterstitialAd? = null

    fun loadInterstitial() {
        interstitialAd = InterstitialAd(context, context.getString(R.string.facebook_interstitial_id)).apply { loadAd() }
    }

    fun showInterstitial() {
        interstitialAd?.takeIf { it.isAdLoaded }?.show()
    }
}
