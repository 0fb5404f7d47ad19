/*
 * Sets the current text sticker's letter spacing from one SeekBar. Any other sticker, or none, is
 * left as it is, and nothing is redrawn.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.app.Activity
import android.content.Context
import android.widget.SeekBar
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.xiaopo.flying.sticker.TextSticker

/**
 * The spacing panel: the letter spacing of the current text sticker, in hundredths of an em.
 */
class SpaceViewLayout(val context: Context, val activity: Activity) {
    private val spacing: SeekBar = activity.findViewById(R.id.letter_spacing)

    fun loadData() {
        spacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val sticker = LogoDesigner.stickerView.currentSticker
                if (sticker is TextSticker) {
                    // Progress 25 becomes 0.25 em of added spacing.
                    sticker.setLetterSpacing(progress / 100f)
                    // The text is laid out again for the new spacing before the view is redrawn.
                    sticker.resizeText()
                    LogoDesigner.stickerView.invalidate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}
