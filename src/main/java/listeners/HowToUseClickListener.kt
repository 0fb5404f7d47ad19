/*
 * Shows the how-to-use strings in an alert dialog built on the tapped view's context, so no
 * activity is held. OK only closes it.
 */
package listeners

import android.app.AlertDialog
import android.view.View
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/** Home screen, how to use: shows the steps. */
class HowToUseClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AlertDialog.Builder(v.context)
            .setTitle(R.string.how_to_use_title)
            .setMessage(R.string.how_to_use)
            .setPositiveButton("OK", null)
            .show()
    }
}
