/*
 * Applies colors from three sources to whatever Constants.selected_type_of_color names: a color
 * seek bar, a row of swatches built from the material_colors array, and a picker dialog. Each
 * source branches the same way. A value of 1 tints LogoDesigner's shared bgImage, 2 recolors the
 * stickerView's current sticker if it is a DrawableSticker, and 3 sets the text color if it is a
 * TextSticker. A sticker of the wrong kind shows a toast. The sticker branches call
 * stickerView.invalidate so the change is drawn. initializeValue must run before loadValues,
 * because it assigns the lateinit views that loadValues uses.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner.Companion.bgImage
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner.Companion.stickerView
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants.Companion.selected_type_of_color
import com.rtugeek.android.colorseekbar.AlphaSeekBar
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker

class ColorViewLayout(val context: Context , val activity: Activity) {
     lateinit var alphaSeekBar: AlphaSeekBar
     lateinit var colorSeekBar:ColorSeekBar
     lateinit var color_layout:LinearLayout
     lateinit var chooseColor: ImageView
     /**
      * The array is read once at construction, and loadValues makes one swatch per entry in it.
      */
     var rainbow: IntArray = context.resources.getIntArray(R.array.material_colors)
    /**
     * Looks up the seek bar, the swatch container and the picker button, and attaches their
     * listeners. It must be called before loadValues, which reads color_layout and would otherwise
     * throw for an uninitialized lateinit property.
     */
    fun initializeValue(){
        colorSeekBar = activity.findViewById(R.id.colorSeekBar)
        color_layout = activity.findViewById(R.id.color_layout)
        chooseColor = activity.findViewById(R.id.choosecolor)
        chooseColor.setOnClickListener {
            showDialog()
        }
        // The position argument is ignored. The color is applied on every callback, so dragging
        // recolors the target as the thumb moves.
        colorSeekBar.setOnColorChangeListener { position, color ->
                    // color changes
                    when (selected_type_of_color) {
                        // Values other than 1, 2 or 3 match no branch and change nothing.
                        1 -> {
                            // setColorFilter with a plain int tints with SRC_ATOP mode, so the
                            // image's transparent areas stay transparent.
                            bgImage.setColorFilter(color)
                        }
                        2 -> {
                            try {
                                // When no sticker is selected, or it is of another kind, the
                                // is-check fails and the toast in the else branch is shown
                                // instead.
                                if(stickerView.currentSticker is DrawableSticker){
                                    val sticker = stickerView.currentSticker as DrawableSticker
                                    sticker.setColor(color)
                                    // The sticker is not a View, so the stickerView has to be
                                    // invalidated for the new color to be drawn.
                                    stickerView.invalidate()
                                }else{
                                    Toast.makeText(context, "No Logo found", Toast.LENGTH_SHORT).show()
                                }

                            } catch (e: Exception) {
                                Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
                            }
                        }
                        3 -> {
                            try {
                                if(stickerView.currentSticker is TextSticker){
                                    val sticker = stickerView.currentSticker as TextSticker
                                    sticker.setTextColor(color)
                                    stickerView.invalidate()
                                }else{
                                    Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
                                }

                            } catch (e: Exception) {
                                Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadValues(){
        // Clearing first keeps repeated calls from adding a second set of swatches.
        color_layout.removeAllViews()
        for (i in rainbow.indices) {
            val swatch = ImageView(context)
            // Each swatch is 100 by 100 raw pixels, because LayoutParams takes pixel sizes, not
            // dp.
            val params = RelativeLayout.LayoutParams(100,100)
            swatch.layoutParams = params
            // One shape drawable, tinted per swatch, yields every color in the row.
            swatch.setImageResource(R.drawable.ic_icon_bg_shape)
            swatch.setColorFilter(rainbow[i])
            // The lambda captures i, so each swatch applies its own rainbow entry. The target type
            // is read at click time, so changing selected_type_of_color later redirects existing
            // swatches.
            swatch.setOnClickListener {
                when (Constants.selected_type_of_color) {
                    1 -> {
                        bgImage.setColorFilter(rainbow[i])
                    }
                    2 -> {
                        if(stickerView.currentSticker is DrawableSticker){
                            try {
                                    val sticker = stickerView.currentSticker as DrawableSticker
                                    sticker.setColor(rainbow[i])
                                    stickerView.invalidate()

                            }catch (e:Exception){}

                        }else{
                            Toast.makeText(context, "No Logo found", Toast.LENGTH_SHORT).show()
                        }
                    }
                    3 -> {
                        if(stickerView.currentSticker is TextSticker){
                            try {
                                    val sticker = stickerView.currentSticker as TextSticker
                                    sticker.setTextColor(rainbow[i])
                                    stickerView.invalidate()

                            }catch (e:Exception){}
                        }else{
                            Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            color_layout.addView(swatch)
            color_layout.invalidate()
        }

    }
    /**
     * Opens a flower-wheel picker that starts at white with density 12. Ok applies pickedColor
     * through the same three-way branch as the other sources, and cancel does nothing.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun showDialog(){
        // Holds the last color chosen in the picker. It starts at the white the picker shows, for
        // ok pressed before any pick.
        var pickedColor : Int = Color.WHITE
        ColorPickerDialogBuilder.with(context)
            .setTitle("Choose color")
            .initialColor(Color.WHITE)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setOnColorSelectedListener {selectedColor ->
                pickedColor = selectedColor

            }
            .setPositiveButton("ok") { dialog, selectedColor, allColors ->
                // save selected color and use
                if(selected_type_of_color == 1){
                    bgImage.setColorFilter(pickedColor)
                }else if(selected_type_of_color == 2){
                    if(stickerView.currentSticker is DrawableSticker){
                        try {
                        val sticker = stickerView.currentSticker as DrawableSticker
                        sticker.setColor(pickedColor)
                        stickerView.invalidate()}catch (e:Exception){}
                    }else{
                        Toast.makeText(context, "No Logo found", Toast.LENGTH_SHORT).show()
                    }
                }else if(selected_type_of_color == 3){
                    if(stickerView.currentSticker is TextSticker){
                        try {
                            val sticker = stickerView.currentSticker as TextSticker
                            sticker.setTextColor(pickedColor)
                            stickerView.invalidate()
                        }catch (e:Exception){}
                    }else{
                        Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton("cancel") { dialog, which ->

            }
            .build()
            .show()

    }
}
