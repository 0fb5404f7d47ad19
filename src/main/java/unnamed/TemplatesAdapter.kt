/*
 * Shows a scrolling list of template images from drawable resource IDs. A tap replaces
 * LogoDesigner.bgImage with the tapped resource directly, without going through Glide.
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

/**
 * context must be an Activity because HolderItem casts it.
 */
class TemplatesAdapter(var context: Context, var items_urls_list : ArrayList<Int>): RecyclerView.Adapter<TemplatesAdapter.HolderItem>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplatesAdapter.HolderItem {


        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.bg_item, parent, false)

        return HolderItem(view,context)

    }

    override fun onBindViewHolder(holder: TemplatesAdapter.HolderItem, position: Int) {

        val url_image = items_urls_list[position]

        Glide.with(context)
            .asBitmap()
            .load(url_image)
            .into(holder.url_image)

        // adImage is hidden on every bind, so a recycled row never keeps it visible.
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
            // A non-Activity context throws ClassCastException here.
            activity = context as Activity
            url_image = itemView.findViewById(R.id.imageitem)
            adImage = itemView.findViewById(R.id.imageView_ad)

            url_image.setOnClickListener {

                // Clears a tint left by an earlier colour choice so the template shows in its own
                // colours.
                LogoDesigner.bgImage.colorFilter = null
                // Sets the resource synchronously on the UI thread, unlike the Glide load used for
                // the row.
                LogoDesigner.bgImage.setImageResource(items_urls_list.get(adapterPosition))

            }




        }



    }


}
