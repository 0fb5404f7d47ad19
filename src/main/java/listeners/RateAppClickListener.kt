package listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/** Home screen, rate app (selector 0): the store page of this package, or its web page without a store app. */
class RateAppClickListener(private val selector: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
            }
        }
    }
}
