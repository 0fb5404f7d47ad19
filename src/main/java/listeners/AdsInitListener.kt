package listeners

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Logs the ad adapters once the Mobile Ads SDK has started. */
class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.i("AdsInitListener", "Mobile Ads started: ${status.adapterStatusMap.keys}")
    }
}
