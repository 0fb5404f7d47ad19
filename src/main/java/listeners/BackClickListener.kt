/*
 * A tap on the create logo button starts LogoDesigner on top of the current activity; selectors
 * other than 0 do nothing.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner

/** Home screen, create logo (selector 0): opens the designer. */
class BackClickListener(private val selector: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> activity.startActivity(Intent(activity, LogoDesigner::class.java))
        }
    }
}
