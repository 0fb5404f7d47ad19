package callbacks

import android.app.Activity
import android.view.View

/** The back arrow of a screen (selector 1): goes back as the back key does. */
class BackPressClickListener(private val selector: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            1 -> activity.onBackPressed()
        }
    }
}
