/*
 * Lists background images, given as drawable resource ids, in a RecyclerView. Tapping one applies
 * it to the designer's shared background image. Binding loads each id into its cell with Glide.
 * The click listener is set once per holder and reads adapterPosition at tap time, so a recycled
 * holder applies the image of the item it currently shows.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner

class BackgroundAdapter(var context: Context, var items_urls_list:ArrayList<Int>) : RecyclerView.Adapter<BackgroundAdapter.HolderItem>() {

    inner class HolderItem(itemView: View, context: Context): RecyclerView.ViewHolder(itemView) {

        var url_image: ImageView
        var adImage: ImageView
        val activity: Activity

        init {

            // The context passed to the adapter must be an Activity; otherwise this cast throws a
            // ClassCastException when the holder is created.
            activity = context as Activity
            adImage = itemView.findViewById(R.id.imageView_ad)
            url_image = itemView.findViewById(R.id.imageitem)

            url_image.setOnClickListener {

                // Clearing the color filter first means a tint applied to the background earlier
                // does not stay over the newly chosen image.
                LogoDesigner.bgImage.colorFilter = null
                LogoDesigner.bgImage.setImageResource(items_urls_list[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bg_item, parent, false)
        return HolderItem(view, context)
    }

    override fun onBindViewHolder(holder: HolderItem, position: Int) {
        // Glide takes the Int as a drawable resource id and decodes it off the main thread. The
        // request is bound to the cell's ImageView, so a recycled cell's earlier load is replaced.
        Glide.with(context).asBitmap().load( items_urls_list[position]).into(holder.url_image)

        if(position > 10){
            holder.adImage.visibility = View.GONE
        }else{
            holder.adImage.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items_urls_list.size
    }


}
