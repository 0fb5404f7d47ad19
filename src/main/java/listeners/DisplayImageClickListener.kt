package listeners

import android.view.View
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.SavedActivity

/** Saved logos, the shown image (selector 0): a tap hides it. */
class DisplayImageClickListener(private val selector: Int, private val activity: SavedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> SavedActivity.itemsLayout.visibility = View.GONE
        }
    }
}
