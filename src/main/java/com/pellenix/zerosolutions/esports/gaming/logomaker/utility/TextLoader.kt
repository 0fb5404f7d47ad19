/*
 * Adds user-typed text to the design and shows the font choices. addNewText asks for a line of
 * text in a dialog and, on OK, puts it on LogoDesigner.stickerView as a black TextSticker.
 * loadFont uses the same empty-list check as the other loader classes, with Constants.font_list,
 * FontsLoader and FontAdapter.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.utility

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.widget.EditText
import android.widget.Toast

import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.LogoDesigner
import com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.FontAdapter
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.FontsLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.xiaopo.flying.sticker.TextSticker

class TextLoader(val context: Context) {
    fun addNewText() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Title")
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_TEXT
        builder.setView(input)
        builder.setPositiveButton("OK") { dialog, which ->
            try {
                val text = input.text.toString()
                // Only the length is checked, so a single space still makes a sticker, while an
                // empty field shows the toast.
                if (text.length > 0) {
                    val sticker = TextSticker(context)
                    sticker.setText(text)
                    sticker.resizeText()
                    sticker.setTextColor(Color.BLACK)
                    LogoDesigner.stickerView.addSticker(sticker)
                    // Asks the view to redraw so the added sticker is drawn.
                    LogoDesigner.stickerView.invalidate()
                } else {
                    Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
                }
            } catch (ignored: Exception) {
                // Any failure while building or adding the sticker shows the same message as empty
                // input.
                Toast.makeText(context, "No text found", Toast.LENGTH_SHORT).show()
            }
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
        builder.show()
    }

    fun loadFont() {
        // The first call runs FontsLoader; later calls reuse the filled font_list.
        if (Constants.font_list.size <= 0) {
            val loader = FontsLoader(LogoDesigner.itemsLoaderRecyclerView, context)
            loader.execute()
        } else {
            try {
                LogoDesigner.itemsLoaderRecyclerView.adapter = null
                val adapter =
                    FontAdapter(context, Constants.font_list)
                LogoDesigner.itemsLoaderRecyclerView.adapter = adapter
            } catch (ignored: Exception) {
            }
        }
    }
}
