/*
 * Lists effect images, given as drawable resource ids. On tap, it applies the chosen one according
 * to the shared Constants.selected_type_of_color value: 1 loads it into the designer's effect
 * layer, 3 masks the currently selected text sticker with it, and any other value does nothing.
 * Binding loads each thumbnail with Glide, and the listener reads adapterPosition at tap time so
 * recycled holders pick the right image.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.xiaopo.flying.sticker.TextSticker

class EffectAdapter(var context: Context, var items_urls_list:ArrayList<Int>) : RecyclerView.Adapter<EffectAdapter.HolderItem>() {

    inner class HolderItem(itemView: View, context:Context): RecyclerView.ViewHolder(itemView) {

        var url_image: ImageView
        var adImage: ImageView
        val activity: Activity

        init {

            // The context must be an Activity, or this cast throws a ClassCastException when a
            // holder is built.
            activity = context as Activity
            adImage = itemView.findViewById(R.id.imageView_ad)
            url_image = itemView.findViewById(R.id.imageitem)

            url_image.setOnClickListener {

                if(Constants.selected_type_of_color == 1) {
                    // The image is decoded as a bitmap into the shared effect ImageView, replacing
                    // whatever effect was there before.
                    Glide.with(context).asBitmap().load(items_urls_list[adapterPosition])
                        .into(LogoDesigner.efImage)

                    // An alpha of 0.2F draws the effect at 20% opacity, so the layers beneath it
                    // stay mostly visible.
                    LogoDesigner.efImage.alpha = 0.2F

                }else if(Constants.selected_type_of_color == 3){
                    //for the text

                    //mask only the selected text sticker with the effect image
                    if( LogoDesigner.stickerView.getCurrentSticker() is TextSticker) {
                        // Any exception thrown while masking is caught and reported with the same
                        // "No text found" toast as the no-sticker case, so the tap never crashes
                        // the screen.
                        try {
                            (LogoDesigner.stickerView.getCurrentSticker() as TextSticker).setMask(
                                items_urls_list[adapterPosition],
                                20,
                                context
                            )
                            // The redraw runs only when setMask returns normally, so a failed mask
                            // leaves the view untouched.
                            LogoDesigner.stickerView.invalidate()
                        }catch (e:Exception){
                            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
                        }

                    }else{
                        // This branch is reached when no sticker is selected (null is not a
                        // TextSticker) or when the selected sticker is some other kind.
                        Toast.makeText(context,"No text found", Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bg_item, parent, false)
        return HolderItem(view, context)
    }

    override fun onBindViewHolder(holder: HolderItem, position: Int) {
        // The resource id is loaded asynchronously into the cell's thumbnail; the tap handler
        // above uses the same list index.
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
