package listeners

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** The home screen's native ad: a failure is logged and its slot stays empty. */
class NativeAdListener : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("NativeAdListener", "native ad failed: ${loadAdError.code} ${loadAdError.message}")
    }
}
