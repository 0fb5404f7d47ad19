package com.pellenix.zerosolutions.esports.gaming.logomaker.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.SeekBar
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.xiaopo.flying.sticker.TextSticker

/**
 * The shadow panel: the size and colour of the current text sticker's shadow. Like the stroke
 * panel, it leaves any other sticker, or none, unchanged.
 */
class ShadowViewLayout(val context: Context, val activity: Activity) {
    private val size: SeekBar = activity.findViewById(R.id.shadow_size)
    private val colorSeekBar: ColorSeekBar = activity.findViewById(R.id.shadowcolor)
    var radius = 0f
    var color = Color.BLACK

    fun loadData() {
        size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                radius = progress.toFloat()
                applyShadow()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        colorSeekBar.setOnColorChangeListener { position, selected ->
            color = selected
            applyShadow()
        }
    }

    /** The shadow falls down and to the right by half its size. */
    private fun applyShadow() {
        val sticker = LogoDesigner.stickerView.currentSticker
        if (sticker is TextSticker) {
            sticker.setShadowLayer(radius, radius / 2, radius / 2, color)
            LogoDesigner.stickerView.invalidate()
        }
    }
}
