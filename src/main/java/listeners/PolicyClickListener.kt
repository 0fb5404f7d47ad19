/*
 * Opens the address in the privacy_policy string through ACTION_VIEW, in whatever app handles it;
 * selectors other than 0 do nothing.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/** Home screen, policy (selector 0): the privacy page. */
class PolicyClickListener(private val selector: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy))))
        }
    }
}
