/*
 * Base for Robolectric tests of the designer. Each instance opens LogoDesigner through the home
 * screen's create_logo button, and its helpers press the bottom bar, tabs, list items, dialogs and
 * seek bars as a user would. Most helpers call idle after acting, before the test checks
 * LogoDesigner's shared stickerView and bgImage.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.flask.colorpicker.ColorPickerView
import com.google.android.material.tabs.TabLayout
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The designer opened from the home screen's Create logo, and the steps a user takes in it. */
abstract class DesignerScreen {
    /**
     * This runs when the test object is built, so each test starts with a new designer; the cast
     * fails if another screen opens.
     */
    protected val designer = openFromHome(R.id.create_logo) as LogoDesigner
    protected val stickers get() = LogoDesigner.stickerView

    /**
     * item is the child index in bottomBar: 0 is the background, 1 the logos and 2 the text, as
     * backgroundBar, addLogo and textTab use them.
     */
    protected fun bar(item: Int) {
        (designer.findViewById<ViewGroup>(R.id.bottomBar)).getChildAt(item).performClick()
        idle()
    }

    /** The bar starts on the background item, which a tap only reselects: the user comes back to it. */
    protected fun backgroundBar() {
        bar(1)
        bar(0)
    }

    protected fun backgroundTab(position: Int) {
        backgroundBar()
        tab(R.id.background_tabs, position)
    }

    protected fun tab(tabs: Int, position: Int) {
        designer.findViewById<TabLayout>(tabs).getTabAt(position)!!.view.performClick()
        idle()
    }

    protected val items get() = designer.findViewById<RecyclerView>(R.id.items_recyclerview)

    /** Taps an item of the list the current tab shows, once its loader has filled it. */
    protected fun tapItem(position: Int, adapter: Class<*>) = tapItem(position) { adapter.isInstance(it) }

    /**
     * Waits until the list holds an adapter that ready accepts and the row at position is bound,
     * then taps that row's imageitem view.
     */
    protected fun tapItem(position: Int, ready: (RecyclerView.Adapter<*>) -> Boolean) {
        waitFor { items.adapter?.let(ready) == true && items.findViewHolderForAdapterPosition(position) != null }
        items.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imageitem).performClick()
        idle()
    }

    protected fun visible(id: Int) = designer.findViewById<View>(id).visibility == View.VISIBLE

    protected val bg get() = LogoDesigner.bgImage

    /**
     * Types the text into the latest dialog's EditText and presses its positive button. Returns
     * null when the new current sticker isn't a text sticker.
     */
    protected fun addText(text: String): TextSticker? {
        designer.findViewById<View>(R.id.add_text).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return stickers.currentSticker as? TextSticker
    }

    protected fun addLogo(): DrawableSticker {
        bar(1)
        tapItem(0, unnamed.LogoAdapter::class.java)
        return stickers.currentSticker as DrawableSticker
    }

    protected fun textTab(): TextSticker {
        bar(2)
        // The bar tap and the tab tap are each expected to leave a dialog, which is dismissed
        // before going on.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        tab(R.id.text_tabs, 0)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        return addText("GG")!!
    }

    protected fun slide(bar: View, fraction: Float) {
        // With a bar 200 wide, fraction 0.25 touches x 50 at its vertical middle; a bar not yet
        // laid out has width 0.
        val x = bar.width * fraction
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
    }

    protected fun SeekBar.change(value: Int) {
        // Setting progress from code reports fromUser as false, which SettingViewLayout and
        // SpaceViewLayout ignore.
        progress = value
        idle()
    }

    /** Picks a cell in the latest colour-picker dialog and presses ok; returns the colour picked. */
    protected fun pickColor(dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()): Int {
        val picker = shadowOf(dialog).view as ColorPickerView
        // The picker gets a 300 by 300 size, so the touch at (15, 285), near the lower-left
        // corner, falls inside it.
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 300, 300)
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, picker.width * 0.05f, picker.height * 0.95f, 0))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return picker.selectedColor
    }
}
