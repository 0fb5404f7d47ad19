/*
 * Shows a scrolling list of drawable resource images and applies the tapped one to the shared
 * LogoDesigner screen. What a tap does depends on Constants.selected_type_of_color, read at click
 * time: with 1 the image replaces LogoDesigner.bgImage, with 3 it masks the currently selected
 * TextSticker, and any other value does nothing. The first item instead opens two colour pickers
 * in turn, whose colours reach applyGradient and land on the same two targets.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.xiaopo.flying.sticker.TextSticker

/**
 * items_urls_list holds resource IDs, not URLs, and context must be an Activity because HolderItem
 * casts it.
 */
class GradientAdapter(var context: Context, var items_urls_list : ArrayList<Int>): RecyclerView.Adapter<GradientAdapter.HolderItem>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradientAdapter.HolderItem {


        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.bg_item, parent, false)

        // Passes the adapter's context rather than parent.context, so the Activity cast in
        // HolderItem depends on what the adapter was built with.
        return HolderItem(view,context)

    }

    override fun onBindViewHolder(holder: GradientAdapter.HolderItem, position: Int) {

        // An Int here is a resource ID, and Glide's load(Int) resolves it as a drawable resource.
        val url_image = items_urls_list[position]

        Glide.with(context)
            .asBitmap()
            .load(url_image)
            .into(holder.url_image)

        // adImage ends up GONE on every bind, so a recycled row never shows it.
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


    /**
     * The click listener is set once per holder, and adapterPosition is read at click time, so a
     * rebound holder acts on its current item.
     */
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
                // Position 0 opens the gradient pickers instead of applying its own image.
                if (adapterPosition == 0) {
                    showGradient()
                } else {
                    if (Constants.selected_type_of_color == 1) {
                        // Clears any tint left by an earlier choice so the new image shows in its
                        // own colours.
                        LogoDesigner.bgImage.colorFilter = null
                        Glide.with(context)
                            .asBitmap()
                            .load(items_urls_list.get(adapterPosition))
                            .into(LogoDesigner.bgImage)
                    } else if (Constants.selected_type_of_color == 3) {
                        // If no sticker is selected or it is not a TextSticker, the cast throws
                        // and a toast says so.
                        try {
                            (LogoDesigner.stickerView.getCurrentSticker() as TextSticker).setMask(
                                items_urls_list.get(
                                    adapterPosition
                                ), 20, context
                            )
                            // Redraws the sticker view so the new mask appears.
                            LogoDesigner.stickerView.invalidate()
                        } catch (e: Exception) {
                            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }




        }



    }


    /**
     * The first picker sets startColor and its "ok" opens the second, which sets endColor and
     * applies the gradient. A side never picked keeps the white the picker shows.
     */
    fun showGradient() {
        // These locals are captured and updated by the picker lambdas, so applyGradient later
        // receives whatever was last selected.
        var startColor = Color.WHITE
        var endColor = Color.WHITE
        // The first dialog's show() does not block, so endDialog is assigned before its "ok" can
        // be tapped.
        var endDialog: AlertDialog? = null
        ColorPickerDialogBuilder
            .with(context)
            .setTitle("Choose color")
            .initialColor(Color.WHITE)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setOnColorSelectedListener { selectedColor ->
                startColor = selectedColor
            }
            .setPositiveButton("ok") { dialog, selectedColor, allColors ->
                endDialog?.show()
            }
            .setNegativeButton("cancel") { dialog, which -> }
            .build()
            .show()
        // This dialog is built but not shown here; only the first dialog's "ok" shows it.
        endDialog = ColorPickerDialogBuilder
            .with(context)
            .setTitle("Choose color")
            .initialColor(Color.WHITE)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setOnColorSelectedListener { selectedColor ->
                endColor = selectedColor
            }
            .setPositiveButton("ok") { dialog, selectedColor, allColors ->
                applyGradient(
                    startColor,
                    endColor
                )
            }
            .setNegativeButton("cancel") { dialog, which -> }
            .build()
    }

    /**
     * Builds a two-stop gradient from startColor at the top to endColor at the bottom and applies
     * it to the background or the selected text sticker.
     */
    private fun applyGradient(startColor: Int, endColor: Int) {
        val gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
        // A radius of 0 keeps square corners, so the gradient fills the whole background.
        gradientDrawable.cornerRadius = 0f
        if (Constants.selected_type_of_color == 1) {
            // Without clearing the filter, an earlier tint would recolour the gradient.
            LogoDesigner.bgImage.setColorFilter(null)
            LogoDesigner.bgImage.setImageDrawable(gradientDrawable)
        } else if (Constants.selected_type_of_color == 3) {
            val sticker = LogoDesigner.stickerView.getCurrentSticker()
            // The type check covers a missing or non-text sticker, and the try also catches
            // anything setTextGradient throws.
            if (sticker is TextSticker) {
                try {
                    (LogoDesigner.stickerView.getCurrentSticker() as TextSticker).setTextGradient(
                        startColor,
                        endColor
                    )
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
