/*
 * Shows a scrolling list of drawable resource images, and a tap adds the tapped image as a new
 * DrawableSticker on LogoDesigner.stickerView. Each tap adds another sticker, so tapping twice
 * gives two stickers.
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
import com.xiaopo.flying.sticker.DrawableSticker

/**
 * items_urls_list holds drawable resource IDs, and context must be an Activity because HolderItem
 * casts it.
 */
class LogoAdapter(var context: Context, var items_urls_list : ArrayList<Int>): RecyclerView.Adapter<LogoAdapter.HolderItem>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoAdapter.HolderItem {


        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.bg_item, parent, false)

        return HolderItem(view,context)

    }

    override fun onBindViewHolder(holder: LogoAdapter.HolderItem, position: Int) {

        val url_image = items_urls_list[position]

        Glide.with(context)
            .asBitmap()
            .load(url_image)
            .into(holder.url_image)

        // adImage is hidden on every bind, so recycled rows never show it.
        if(position > 10) {

            //ad image
            holder.adImage.visibility = View.GONE

        }else{

            holder.adImage.visibility = View.GONE

        }

    }

    override fun getItemCount(): Int {
        return items_urls_list.size
    }


    inner class HolderItem : RecyclerView.ViewHolder{

        val activity: Activity
        var url_image: ImageView
        var adImage: ImageView

        constructor(itemView: View, context: Context) : super(itemView){
            // Throws ClassCastException if the adapter was given a non-Activity context.
            activity = context as Activity
            url_image = itemView.findViewById(R.id.imageitem)
            adImage = itemView.findViewById(R.id.imageView_ad)

            url_image.setOnClickListener {
                // If the holder has no position, adapterPosition is -1 and get throws; that, or a
                // missing resource, falls into the catch and shows the toast.
                try {
                    val drawable = context.resources.getDrawable(items_urls_list.get(adapterPosition))
                    LogoDesigner.stickerView.addSticker(DrawableSticker(drawable))
                }catch (e:Exception) {
                    Toast.makeText(context,"Something went wrong",Toast.LENGTH_SHORT).show()
                }
            }




        }



    }





}
