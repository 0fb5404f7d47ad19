/*
 * Opens the address in the developer_page string through ACTION_VIEW, in whatever app handles it.
 */
package actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.pellenix.zerosolutions.esports.gaming.logomaker.R

/** Home screen, developer button (selector 1): the developer's store page. */
class DeveloperPageClickListener(private val selector: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any selector other than 1 makes a tap do nothing.
        when (selector) {
            1 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.developer_page))))
        }
    }
}
