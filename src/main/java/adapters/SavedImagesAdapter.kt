/*
 * Shows each saved file path as a Glide thumbnail. A tap writes that file's Uri to SavedActivity's
 * shared selectedImageUri, loads it into the shared display view and makes the display layout
 * visible. The share listener reads that Uri, and the display listener hides the layout again.
 */
package adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.SavedActivity
import java.io.File

/** The saved logo files; a tap shows one in the Saved logos screen's display. */
class SavedImagesAdapter(private val activity: SavedActivity, private val paths: List<String>) :
    RecyclerView.Adapter<SavedImagesAdapter.HolderItem>() {

    inner class HolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.items_wall)

        init {
            image.setOnClickListener {
                // The path is looked up at the holder's position at tap time, because one holder
                // is reused for many rows.
                val uri = Uri.fromFile(File(paths[adapterPosition]))
                SavedActivity.selectedImageUri = uri
                Glide.with(activity).load(uri).into(SavedActivity.displayImageView)
                SavedActivity.itemsLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HolderItem(LayoutInflater.from(parent.context).inflate(R.layout.wall_item, parent, false))

    /**
     * Binding only loads the image; the click listener is set once per holder in init.
     */
    override fun onBindViewHolder(holder: HolderItem, position: Int) {
        Glide.with(activity).load(File(paths[position])).into(holder.image)
    }

    override fun getItemCount() = paths.size
}
