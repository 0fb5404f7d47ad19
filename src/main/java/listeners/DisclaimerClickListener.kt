/*
 * Shows the disclaimer_title and disclaimer strings in an alert dialog. Its OK button has no
 * listener, so it only closes the dialog; selectors other than 0 do nothing.
 */
package listeners

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/** Home screen, disclaimer (selector 0): shows the disclaimer. */
class DisclaimerClickListener(private val selector: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> AlertDialog.Builder(activity)
                .setTitle(R.string.disclaimer_title)
                .setMessage(R.string.disclaimer)
                .setPositiveButton("OK", null)
                .show()
        }
    }
}
