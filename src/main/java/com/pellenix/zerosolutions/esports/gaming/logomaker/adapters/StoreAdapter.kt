/*
 * Binds a list of image URLs to store grid cells, loading each thumbnail with Glide, and on tap
 * writes directly into the static views exposed by LogoDesigner. Category 0 loads the image into
 * LogoDesigner.bgImage and hides LogoDesigner.storeLayout at once. Category 1 decodes the image to
 * a Bitmap and adds it to LogoDesigner.stickerView, hiding the panel only after the decode
 * succeeds. Any other category value makes a tap do nothing. LogoDesigner's static fields must
 * already be initialized before any cell is tapped.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.StoreValues
import com.xiaopo.flying.sticker.DrawableSticker

import java.util.ArrayList

/**
 * Shows remote image URLs; a tap either replaces the designer background or adds the image as a
 * sticker, chosen by category, or by StoreValues.category_chooser at the tap when none is given.
 */
class StoreAdapter(var context: Context, var items_urls_list: ArrayList<String>, val category: Int? = null) : RecyclerView.Adapter<StoreAdapter.HolderItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItem {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.store_item, parent, false)
        // The adapter's own context is passed, not the parent's, and the holder casts it to
        // Activity, so the adapter must be built with an Activity.
        return HolderItem(view,context)
    }

    override fun onBindViewHolder(holder: HolderItem, position: Int) {
        val items_url = items_urls_list[position]
        Glide.with(context)
                .asBitmap()
                .load(items_url)
                .into(holder.url_image)

        // Both branches hide the ad badge, so it ends up GONE at every position, e.g. both 3 and
        // 11.
        if (position > 10){
            holder.adImage.visibility = View.GONE
        }else{
            holder.adImage.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items_urls_list.size
    }

    inner class HolderItem(itemview : View, context: Context) : RecyclerView.ViewHolder(itemview){
         var url_image : ImageView
         /**
          * The cast runs when the holder is created, so a non-Activity context throws
          * ClassCastException here.
          */
         val activity : Activity = context as Activity
        var adImage =itemView.findViewById<ImageView>(R.id.imageView_ad)


        init {
            url_image = itemview.findViewById(R.id.imageitem)

            // The listener is set once per holder, so the URL is looked up through adapterPosition
            // at tap time rather than captured at bind time.
            url_image.setOnClickListener {


                // A constructor category always wins; with null, the global chooser is read at
                // each tap, so later changes to it affect existing adapters.
                val chosen = category ?: StoreValues.category_chooser
                if(chosen == 0){
                    // Clears any tint left on the background so the new image shows in its own
                    // colors.
                    LogoDesigner.bgImage.colorFilter = null
                    Glide.with(context)
                            .asBitmap()
                        .load(items_urls_list[adapterPosition])
                        .into(LogoDesigner.bgImage)
                    LogoDesigner.storeLayout.visibility=View.GONE


                }
                else if (chosen == 1){

                    // A CustomTarget is used because the sticker needs the raw Bitmap, not an
                    // ImageView to draw into.
                    Glide.with(context)
                            .asBitmap()
                            .load(items_urls_list[adapterPosition])
                            .into(object : CustomTarget<Bitmap>(){
                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                                override fun onResourceReady(resource: Bitmap,transition: Transition<in Bitmap>?) {

                                    try {
                                        // Passing resources lets the drawable scale the bitmap for
                                        // the screen density.
                                        val topImageDrawable = BitmapDrawable(context.resources, resource)
                                        val imageSticker = DrawableSticker(topImageDrawable)

                                        LogoDesigner.stickerView.addSticker(imageSticker)
                                        // Forces a redraw so the new sticker appears immediately.
                                        LogoDesigner.stickerView.invalidate()
                                        LogoDesigner.storeLayout.visibility=View.GONE
                                    }
                                    catch (e:Exception){
                                        // On failure only a toast is shown, and the store panel
                                        // stays open so the user can tap again.
                                        Toast.makeText(context, "Something Wrong Try Again", Toast.LENGTH_SHORT).show()
                                    }
                                }

                            })

                }

            }



        }


    }

}
