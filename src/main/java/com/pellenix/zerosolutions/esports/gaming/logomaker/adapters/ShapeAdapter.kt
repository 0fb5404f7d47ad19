/*
 * Lists shape drawables, given as resource ids, as black-tinted thumbnails and adds a tapped shape
 * to the logo editor as a black drawable sticker. Binding loads the resource through Glide and
 * tints the view. A click reads the same id by adapterPosition, loads the drawable from resources
 * and hands a sticker to LogoDesigner's shared stickerView.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.xiaopo.flying.sticker.DrawableSticker

class ShapeAdapter(var context: Context, var items_urls_list: ArrayList<Int>) : RecyclerView.Adapter<ShapeAdapter.HolderItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItem {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.bg_item, parent, false)

        return HolderItem(v, context)
    }

    override fun onBindViewHolder(holder: HolderItem, position: Int) {

        var url:Int= items_urls_list[position]

        // Glide treats this Int as a drawable resource id, such as an R.drawable value.
        Glide.with(context).asBitmap().load(url).into(holder.url_image)

        // The color filter tints the thumbnail black, whatever colors the drawable has itself.
        holder.url_image.setColorFilter(Color.BLACK)

        if (position>10){

            holder.adImage.visibility=View.GONE

        }
        else{

            holder.adImage.visibility=View.GONE
        }


    }

    override fun getItemCount(): Int {

        return items_urls_list.size

    }

    inner class HolderItem(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {

        var url_image: ImageView
        /**
         * The cast requires the adapter's context to be an Activity, or creating a holder throws.
         */
        val activity:Activity=context as Activity
        var adImage:ImageView

        init {

            adImage=itemView.findViewById(R.id.imageView_ad)
            url_image = itemView.findViewById(R.id.imageitem)

            // init runs only when a holder is created, so this padding of 10 pixels per side is
            // set once and kept across rebinds.
            url_image.setPadding(10,10,10,10)
            url_image.setOnClickListener {

                // Any exception here, such as a missing resource, is caught and ignored, so a
                // failed tap adds nothing and shows no message.
                try {

                    var drawable: Drawable = context.resources.getDrawable(items_urls_list[adapterPosition])
                    var drawableSticker: DrawableSticker = DrawableSticker(drawable)

                    // The sticker is colored black to match the thumbnail tint in the list.
                    drawableSticker.setColor(Color.BLACK)

                    LogoDesigner.stickerView.addSticker(drawableSticker)


                }catch (e:java.lang.Exception){

                    // failures while adding the shape sticker are ignored

                }



            }


        }

    }

}
