/*
 * Drives one opacity SeekBar. Each progress change goes to LogoDesigner's shared background image,
 * current drawable sticker or current text sticker, chosen by Constants.selected_type_of_color,
 * and then the sticker view is redrawn. When the needed kind of sticker isn't selected, a toast
 * appears instead.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.app.Activity
import android.widget.SeekBar
import android.widget.Toast
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker

/**
 * The settings panel: the opacity of what the tab that opens it targets, by
 * Constants.selected_type_of_color: 1 the background image, 2 the selected logo, 3 the selected
 * text.
 */
class SettingViewLayout(val activity: Activity) {
    /**
     * The bar is looked up at construction, so this object must be made after the activity's
     * layout with setting_opacity is set; a null result can't be stored in the non-null field.
     */
    private val opacity: SeekBar = activity.findViewById(R.id.setting_opacity)

    fun initializeView() {
        opacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so progress set from code applies too. While no matching
            // sticker is selected, every change shows a toast.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val sticker = LogoDesigner.stickerView.currentSticker
                when (Constants.selected_type_of_color) {
                    // imageAlpha takes 0 to 255.
                    1 -> LogoDesigner.bgImage.imageAlpha = progress
                    2 -> if (sticker is DrawableSticker) sticker.setAlpha(progress)
                        else Toast.makeText(activity, "No Logo found", Toast.LENGTH_SHORT).show()
                    3 -> if (sticker is TextSticker) sticker.setAlpha(progress)
                        else Toast.makeText(activity, "No text found", Toast.LENGTH_SHORT).show()
                }
                LogoDesigner.stickerView.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}
