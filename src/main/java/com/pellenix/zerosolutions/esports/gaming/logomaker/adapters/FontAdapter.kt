/*
 * Lists typefaces as sample text rows and applies the tapped typeface to the text sticker
 * currently selected in the logo editor. Each row's text view is drawn in its own font. A click
 * works on LogoDesigner's shared stickerView, so that view must exist before any row is tapped. If
 * no text sticker is selected, or changing it throws, a "No text found" toast appears instead.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.xiaopo.flying.sticker.TextSticker

class FontAdapter(var context: Context, var font_list: ArrayList<Typeface>) : RecyclerView.Adapter<FontAdapter.HolderItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderItem {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.text_item_layout, parent, false)

        return HolderItem(v, context)
    }

    override fun onBindViewHolder(holder: HolderItem, position: Int) {

        // Only the typeface is set per position, so the rows differ from each other only in font.
        holder.text_view.typeface = font_list[position]


        if (position > 10) {

            holder.adImage.visibility = View.GONE



        } else {

            holder.adImage.visibility = View.GONE


        }


    }

    override fun getItemCount(): Int {

        return font_list.size

    }

    inner class HolderItem(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {

        var text_view:TextView
        var adImage:ImageView
        /**
         * The cast requires the adapter's context to be an Activity; any other Context throws when
         * a holder is created.
         */
        val activity:Activity=context as Activity

        init {

            adImage=itemView.findViewById(R.id.imageView_ad)
            text_view = itemView.findViewById(R.id.textlayout)

            text_view.setOnClickListener {


                // An is-check is false for null, so having no sticker selected also leads to the
                // toast below.
                if (LogoDesigner.stickerView.currentSticker is TextSticker) {


                    // adapterPosition is read at click time, so it names the row's current item.
                    // resizeText refits the sticker to the new font, and invalidate then redraws
                    // the editor.
                    try {

                        (LogoDesigner.stickerView.currentSticker as TextSticker).setTypeface(font_list[adapterPosition])

                        (LogoDesigner.stickerView.currentSticker as TextSticker).resizeText()

                        LogoDesigner.stickerView.invalidate()

                    } catch (e: Exception) {

                        Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()


                    }

                } else {

                    Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()

                }



            }


        }


    }
}
