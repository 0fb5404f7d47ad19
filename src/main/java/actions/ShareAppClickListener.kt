/*
 * Builds a plain-text send intent with the app name as subject and a store address made from the
 * running package name, then lets the user pick the receiving app from a chooser.
 */
package actions

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/** Home screen, share app (selector 1): sends the app's store address as text. */
class ShareAppClickListener(private val selector: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            1 -> {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                share.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=${activity.packageName}")
                // Wrapping the intent in a chooser shows the picker on every tap instead of a
                // remembered default app.
                activity.startActivity(Intent.createChooser(share, "Share app"))
            }
        }
    }
}
