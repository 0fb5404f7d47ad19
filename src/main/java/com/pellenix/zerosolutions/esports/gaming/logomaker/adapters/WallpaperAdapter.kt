/*
 * Lists wallpaper thumbnails from URLs and, on tap, opens WallpaperActivity's preview through its
 * static fields. Each tap starts two independent Glide loads of the same URL. The first draws the
 * image into WallpaperActivity.showWall, and the second keeps the decoded Bitmap in
 * WallpaperActivity.bitmap. WallpaperActivity.displayLayout is shown straight away, before either
 * load finishes. As a result, bitmap can be unset, or still hold the previous wallpaper, for a
 * short time after the preview appears.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.WallpaperActivity

import java.util.ArrayList

class WallpaperAdapter(var context: Context, var items_urls_list: ArrayList<String>) : RecyclerView.Adapter<WallpaperAdapter.HolderItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wall_item, parent, false)
        // The adapter's context is handed to the holder, which casts it to Activity, so an
        // Activity is required.
        return HolderItem(view,context)
    }

    override fun onBindViewHolder(holder: HolderItem, position: Int) {
        val items_url : String = items_urls_list.get(position)
        Glide.with(context)
                .asBitmap()
                .load(items_url)
                .into(holder.url_image)
    }

    override fun getItemCount(): Int {
        return items_urls_list.size
    }

    inner class HolderItem(itemview : View, context: Context) : RecyclerView.ViewHolder(itemview){

         var url_image : ImageView
         val activity : Activity = context as Activity

         init {
                 url_image = itemview.findViewById(R.id.items_wall)

             // adapterPosition is read when the tap happens, so recycled holders open the item
             // they currently show.
             url_image.setOnClickListener {

                 Glide.with(context)
                     .asBitmap()
                     .load(items_urls_list.get(adapterPosition))
                                         .into(WallpaperActivity.showWall)
                 // A second request is needed because the ImageView target does not hand back the
                 // Bitmap itself.
                 Glide.with(context)
                     .asBitmap()
                     .load(items_urls_list.get(adapterPosition))
                     .into(object : CustomTarget<Bitmap>() {
                         override fun onLoadCleared(placeholder: Drawable?) {}


                         override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                             // Every completed load overwrites this field, so after quick repeated
                             // taps the last load to finish wins.
                             WallpaperActivity.bitmap = resource
                         }


                     }
                     )
                 WallpaperActivity.displayLayout.visibility=View.VISIBLE
             }
         }
    }
}
