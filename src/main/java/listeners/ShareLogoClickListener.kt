/*
 * Shares the image last tapped in the saved list, taken from SavedActivity.selectedImageUri. It is
 * sent as a FileProvider content Uri with a read grant, so the receiving app can open it.
 */
package listeners

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.SavedActivity
import java.io.File

/** Saved logos, share (selector 0): sends the shown image through the app's provider. */
class ShareLogoClickListener(private val selector: Int, private val activity: SavedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> {
                // Nothing is sent until an image has been tapped.
                val path = SavedActivity.selectedImageUri?.path ?: return
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", File(path))
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/jpeg"
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(share, "Share Image"))
            }
        }
    }
}
