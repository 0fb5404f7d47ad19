/*
 * Shows gallery images, given as Uris, in bg_item rows and loads each one with Glide. A tap
 * depends on the shared Constants.selected_type_of_gallery. With 1 the image is loaded into
 * LogoDesigner.bgImage as the logo background, with 2 it is added to the editor's stickerView as a
 * drawable sticker, and with any other value nothing happens. The editor's static views must be
 * set up before a row is tapped.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.adapters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.xiaopo.flying.sticker.DrawableSticker

class GalleryAdapter(var context: Context, var items_urls_list: List<Uri>) : RecyclerView.Adapter<GalleryAdapter.HolderItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItem {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.bg_item, parent, false)

        return HolderItem(v, context)

    }

    override fun onBindViewHolder(holder: HolderItem, position: Int) {


            // Glide loads asynchronously, and because the load targets the view, a reused holder's
            // earlier pending load is replaced by this one.
            Glide.with(context).asBitmap()
                    .load(items_urls_list[position]).into(holder.url_image)


   }

    override fun getItemCount(): Int {

        return items_urls_list.size

    }

    inner class HolderItem(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {

        var url_image: ImageView
        /**
         * The cast requires the adapter's context to be an Activity, or creating a holder throws.
         */
        val activity: Activity=context as Activity

        init {

            url_image = itemView.findViewById(R.id.imageitem)

            url_image.setOnClickListener {

                // adapterPosition is read at tap time in both branches, so the image used is the
                // one the row currently shows.
                if (Constants.selected_type_of_gallery == 1) {


                    Glide.with(context).asBitmap()
                            .load(items_urls_list[adapterPosition]).into(LogoDesigner.bgImage)

                } else if (Constants.selected_type_of_gallery == 2) {

                    // The image is read through the content resolver, as the gallery's addresses are
                    // content Uris, not file paths.
                    val uri = items_urls_list[adapterPosition]
                    var drawable: Drawable? = Drawable.createFromStream(context.contentResolver.openInputStream(uri), uri.toString())


                    val sticker = DrawableSticker(drawable)

                    // Adding the sticker places the decoded image on the editor canvas, and
                    // invalidate forces the redraw.
                    LogoDesigner.stickerView.addSticker(sticker)

                    LogoDesigner.stickerView.invalidate()

                }

            }


        }




    }


}
