/*
 * Wires the activity's stroke controls to whichever sticker is currently selected in
 * LogoDesigner.stickerView. The views are looked up once, at construction, so the activity must
 * already have its layout set. initializeData must then be called to attach the listeners. Every
 * listener follows the same path: check that the current sticker is a TextSticker, push the new
 * size, alpha or color into it, then invalidate the view so it redraws. selectedColor is state
 * shared by the color seek bar and the dialog's OK button, and whichever writes last wins.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.SeekBar
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.xiaopo.flying.sticker.TextSticker

class StrokeViewLayout(val context: Context, val activity:Activity) {

    val stroke:SeekBar = activity.findViewById(R.id.stroke_size)
    val strokeOpacity:SeekBar = activity.findViewById(R.id.stroke_opacity)


    val strokeColorPicker:ImageView   = activity.findViewById(R.id.strokecolorchooser)
    val strokeColorSeekBar:ColorSeekBar = activity.findViewById(R.id.strokecolor)
    val strokeStyle: Paint.Style = Paint.Style.STROKE
    var strokeMiter: Int = 0
    var strokeWidth: Int = 0
    val color:Int = Color.BLACK
    /**
     * Last stroke color chosen by either picker. It starts as black and is not read back from the
     * sticker when the selection changes.
     */
    var selectedColor:Int = Color.BLACK


    /**
     * Only attaches listeners, so nothing is applied until the user moves a control. Calling it
     * again replaces the earlier seek bar and click listeners.
     */
    fun initializeData(){
        stroke.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                try {
                    // The is-check makes the cast below succeed. With no selection, or with a
                    // non-text sticker selected, nothing happens. The catch only logs, so a
                    // failure inside the sticker leaves the drawing as it was.
                    if (LogoDesigner.stickerView.currentSticker is TextSticker) {
                        val sticker: TextSticker = LogoDesigner.stickerView.currentSticker as TextSticker
                        // Progress goes to the sticker unchanged: a thumb at 12 asks for stroke
                        // size 12.
                        sticker.setStrokeSize(progress)
                        LogoDesigner.stickerView.invalidate()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        strokeOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                try{
                    if(LogoDesigner.stickerView.currentSticker is TextSticker){
                        val sticker: TextSticker = LogoDesigner.stickerView.currentSticker as TextSticker;
                        // Progress is passed as the stroke alpha without scaling, so a thumb at
                        // 128 hands over 128.
                        sticker.setAlphaStroke(progress);
                        LogoDesigner.stickerView.invalidate()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        strokeColorPicker.setOnClickListener {
            showDialog()
        }
        strokeColorSeekBar.setOnColorChangeListener { progress, color ->
            selectedColor = color
            try {
                if (LogoDesigner.stickerView.currentSticker is TextSticker) {
                    val sticker: TextSticker = LogoDesigner.stickerView.currentSticker as TextSticker;
                    sticker.setStrokeColor(selectedColor);
                    LogoDesigner.stickerView.invalidate()
                }
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens a color wheel dialog. The local pickedColor follows each wheel selection, and OK
     * applies that value rather than the button's color argument. Cancel changes nothing.
     */
    private fun showDialog(){
        // Both listeners below capture this value. It starts white to match initialColor, so
        // pressing OK without touching the wheel applies white.
        var pickedColor:Int =Color.WHITE;
        ColorPickerDialogBuilder.with(context)
            .setTitle("Choose color")
            .initialColor(Color.WHITE)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setOnColorSelectedListener(OnColorSelectedListener { color ->
                pickedColor = color;
            })
            .setPositiveButton("ok", ColorPickerClickListener { dialog, color, allColors ->
                selectedColor = pickedColor;
                // Same apply step as the color seek bar, run only when OK is pressed.
                try {
                    if (LogoDesigner.stickerView.currentSticker is TextSticker) {
                        val sticker: TextSticker = LogoDesigner.stickerView.currentSticker as TextSticker;
                        sticker.setStrokeColor(selectedColor);
                        LogoDesigner.stickerView.invalidate()
                    }
                }
                catch (e:Exception){
                    e.printStackTrace()
                }
            })
            .setNegativeButton("cancel") { dialog, which -> }
            .build()
            .show()
    }


}
