/*
 * Drives the logo designer screen under Robolectric, using the open designer, its views (bg,
 * stickers, items) and the click-and-wait helpers it inherits from DesignerScreen. Each test
 * follows one editing path. It taps a bottom-bar item or a tab, which swaps the adapter of the
 * shared items list and the visible panel. It then acts on the background image, the sticker view
 * or the selected text sticker, and asserts the drawable, colour filter, paint or sticker count
 * that results. Several checks read LogoDesigner's static efImage and bgImage, so they see
 * whatever the designer last wrote there.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.gms.ads.AdView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.xiaopo.flying.sticker.DrawableSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The designer's editing jobs. */
@RunWith(RobolectricTestRunner::class)
class DesignerTest : DesignerScreen() {
    @Test
    fun bottomBarSwitchesTabsAndClearEmptiesTheCanvas() {
        // The background tabs are expected to show as soon as the designer opens, before any bar
        // item is tapped.
        assertTrue(visible(R.id.background_tabs))
        bar(1)
        assertTrue(visible(R.id.logo_tabs) && !visible(R.id.background_tabs))
        // The adapter swap can land after the click returns, so the test waits for it instead of
        // asserting at once.
        waitFor { items.adapter is unnamed.LogoAdapter }
        bar(0)
        assertTrue(visible(R.id.background_tabs) && !visible(R.id.logo_tabs))
        waitFor { items.adapter is unnamed.TemplatesAdapter }
        bar(2)
        // Bar item 2 shows the text tabs together with adTextLayout, and it also opens an alert
        // dialog, which the next line checks.
        assertTrue(visible(R.id.text_tabs) && visible(R.id.adTextLayout))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)

        addLogo()
        addText("GG")
        assertEquals(2, stickers.stickerCount)
        // Bar item 5 clears everything: both stickers go, the effect overlay's bitmap becomes null
        // and the background returns to the transparent-backgrounds drawable.
        bar(5)
        assertEquals(0, stickers.stickerCount)
        assertNull((LogoDesigner.efImage.drawable as BitmapDrawable).bitmap)
        assertEquals(R.drawable.ic_transparent_backgrounds, shadowOf(bg.drawable).createdFromResId)
        addLogo()
        // Clear is pressed twice in a row, once with a sticker and once with none, and the count
        // must simply stay at zero.
        bar(5)
        bar(5)
        assertEquals(0, stickers.stickerCount)
    }

    @Test
    fun templatesAndBackgroundsSetTheBackgroundAndClearItsTint() {
        // The red tint is set first, so a null filter afterwards proves that choosing a template
        // removes the tint.
        bg.setColorFilter(Color.RED)
        backgroundBar()
        // Position 1 must load template_images[1], so positions map one to one onto that array.
        tapItem(1, unnamed.TemplatesAdapter::class.java)
        assertEquals(Constants().template_images[1], shadowOf(bg.drawable).createdFromResId)
        assertNull(bg.colorFilter)
        // The templates adapter is kept so that the next tap waits until a different adapter, the
        // backgrounds one, has replaced it.
        val templates = items.adapter
        tab(R.id.background_tabs, 1)
        bg.setColorFilter(Color.RED)
        tapItem(2) { it !== templates }
        assertEquals(Constants().background_images[2], shadowOf(bg.drawable).createdFromResId)
        assertNull(bg.colorFilter)
    }

    @Test
    fun effectsOverlayTheBackgroundOrMaskTheText() {
        // Background tab 2 lists effects, and one tap lays the overlay at alpha 0.2 at once, while
        // its image arrives later, hence the wait.
        backgroundTab(2)
        tapItem(0, unnamed.EffectAdapter::class.java)
        assertEquals(0.2f, LogoDesigner.efImage.alpha)
        waitFor { LogoDesigner.efImage.drawable != null }

        val text = textTab()
        // From text tab 4 the same EffectAdapter sets a mask on the selected text instead of
        // touching the overlay.
        tab(R.id.text_tabs, 4)
        tapItem(1, unnamed.EffectAdapter::class.java)
        assertNotNull(text.mask)
    }

    @Test
    fun colourReachesTheBackgroundTheLogoOrTheText() {
        // The colour row has one child per entry of material_colors, so child n stands for
        // swatches[n].
        val swatches = designer.resources.getIntArray(R.array.material_colors)
        backgroundTab(3)
        assertTrue(visible(R.id.color_items_layout))
        val row = designer.findViewById<LinearLayout>(R.id.color_layout)
        assertEquals(swatches.size, row.childCount)
        row.getChildAt(2).performClick()
        assertNotNull(bg.colorFilter)
        // The choosecolor dialog opens on white, so pressing ok untouched gives a white SRC_ATOP
        // filter, which the assert compares by value.
        designer.findViewById<ImageView>(R.id.choosecolor).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), bg.colorFilter)

        val logo = addLogo()
        // On logo tab 4 the same swatch row and seek bar recolour the logo sticker instead of the
        // background.
        tab(R.id.logo_tabs, 4)
        row.getChildAt(3).performClick()
        assertEquals(swatches[3], logo.color)
        // Sliding to half the bar must match getColor(50), the bar's colour at 50 on its scale, so
        // the 0.5 fraction maps to 50.
        slide(designer.findViewById<ColorSeekBar>(R.id.colorSeekBar), 0.5f)
        assertEquals(designer.findViewById<ColorSeekBar>(R.id.colorSeekBar).getColor(50), logo.color)
        designer.findViewById<ImageView>(R.id.choosecolor).performClick()
        // Whatever colour the dialog returns becomes the logo's colour.
        assertEquals(pickColor(), logo.color)

        val text = textTab()
        tab(R.id.text_tabs, 2)
        row.getChildAt(4).performClick()
        assertEquals(swatches[4], text.paint.color)
    }

    @Test
    fun colourWithoutTheRightStickerSaysSo() {
        // The logo colour tab is opened before any logo exists, so a swatch tap can only warn.
        bar(1)
        tab(R.id.logo_tabs, 4)
        val row = designer.findViewById<LinearLayout>(R.id.color_layout)
        row.getChildAt(1).performClick()
        assertEquals("No Logo found", ShadowToast.getTextOfLatestToast())
        val logo = addLogo()
        bar(2)
        // The dialog that bar item 2 opens is dismissed before the text tab is used.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        tab(R.id.text_tabs, 2)
        row.getChildAt(1).performClick()
        assertEquals("No text found", ShadowToast.getTextOfLatestToast())
        // The logo added earlier stays uncoloured, because the swatch was tapped on the text tab
        // while no text sticker existed.
        assertNull(logo.color)
    }

    @Test
    fun gradientItemZeroOpensTwoPickersInTurnAndTheOthersSetOrMask() {
        // Background tab 4 lists gradients, and item 0 must open exactly one new dialog, counted
        // against the dialogs shown before the tap.
        backgroundTab(4)
        val shown = ShadowAlertDialog.getShownDialogs().size
        tapItem(0, unnamed.GradientAdapter::class.java)
        assertEquals(shown + 1, ShadowAlertDialog.getShownDialogs().size)
        val top = pickColor()
        // The end picker opens on the first one's ok; its own ok, untouched, keeps the white shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The result is a top-to-bottom GradientDrawable running from the first picked colour to
        // white.
        val gradient = bg.drawable as GradientDrawable
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, gradient.orientation)
        assertEquals(listOf(top, Color.WHITE), gradient.colors!!.toList())
        // Any other gradient item replaces the drawable with something that is not a
        // GradientDrawable.
        tapItem(1, unnamed.GradientAdapter::class.java)
        waitFor { bg.drawable !is GradientDrawable }

        val text = textTab()
        tab(R.id.text_tabs, 3)
        // For text, item 0 also asks for two colours in turn, and the second one becomes
        // textGradient[1].
        tapItem(0, unnamed.GradientAdapter::class.java)
        pickColor()
        val end = pickColor()
        assertEquals(end, text.textGradient[1])
        // On the text tab, the other gradient items set a mask on the text instead.
        tapItem(2, unnamed.GradientAdapter::class.java)
        assertNotNull(text.mask)
    }

    /**
     * Opens the given tab position and returns the intent it launched for a result, failing unless
     * that intent targets ImagePickerActivity; callers pass this intent back to receiveResult.
     */
    private fun pickImage(fromTabs: Int, position: Int): Intent {
        tab(fromTabs, position)
        val asked = shadowOf(designer).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, asked.intent.component!!.className)
        return asked.intent
    }

    /**
     * Writes a 20 by 20 ARGB PNG at quality 100 into the cache folder and returns its file Uri, so
     * the designer decodes a real image; each call overwrites the same picked.png.
     */
    private fun pickedFile(): Uri {
        val file = File(designer.cacheDir, "picked.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun galleryImageBecomesTheBackgroundOrASticker() {
        backgroundBar()
        val before = bg.drawable
        // Background tab 5 launches the picker, and an OK result carrying the file Uri must
        // replace the background drawable, which is compared by identity with the one shown
        // before.
        val ask = pickImage(R.id.background_tabs, 5)
        shadowOf(designer).receiveResult(ask, Activity.RESULT_OK, Intent().setData(pickedFile()))
        waitFor { bg.drawable !== before }

        bar(1)
        // On logo tab 2 the same kind of result becomes a single DrawableSticker instead of the
        // background.
        val askLogo = pickImage(R.id.logo_tabs, 2)
        shadowOf(designer).receiveResult(askLogo, Activity.RESULT_OK, Intent().setData(pickedFile()))
        assertEquals(1, stickers.stickerCount)
        assertTrue(stickers.currentSticker is DrawableSticker)

        // An error result toasts the text of its extra.error value, and a cancelled result with no
        // data toasts "Task Cancelled".
        shadowOf(designer).receiveResult(askLogo, ImagePicker.RESULT_ERROR, Intent().putExtra("extra.error", "Picker broke"))
        assertEquals("Picker broke", ShadowToast.getTextOfLatestToast())
        shadowOf(designer).receiveResult(askLogo, Activity.RESULT_CANCELED, null)
        assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsActOnWhatTheTabTargets() {
        // Background tab 6 opens the settings panel, whose one opacity bar targets the background
        // here, the logo on logo tab 3 and the text on text tab 5.
        backgroundTab(6)
        assertTrue(visible(R.id.setting_items_layout))
        val opacity = designer.findViewById<SeekBar>(R.id.setting_opacity)
        // The progress is applied unscaled: 100 gives imageAlpha 100, 60 gives a drawable alpha of
        // 60 and 30 a text alpha of 30.
        opacity.change(100)
        assertEquals(100, bg.imageAlpha)
        val logo = addLogo()
        tab(R.id.logo_tabs, 3)
        opacity.change(60)
        assertEquals(60, logo.drawable.alpha)
        val text = textTab()
        tab(R.id.text_tabs, 5)
        opacity.change(30)
        assertEquals(30, text.alpha)
    }

    @Test
    fun logosAddAStickerEachTapAndShapesABlackOne() {
        // Every logo tap adds another sticker, so two taps give two, and a shape from logo tab 1
        // adds a third one coloured black.
        addLogo()
        tapItem(1, unnamed.LogoAdapter::class.java)
        assertEquals(2, stickers.stickerCount)
        tab(R.id.logo_tabs, 1)
        tapItem(0, com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.ShapeAdapter::class.java)
        assertEquals(3, stickers.stickerCount)
        assertEquals(Color.BLACK, (stickers.currentSticker as DrawableSticker).color)
    }

    @Test
    fun textIsAddedBlackAndEmptyTextIsRefused() {
        // textTab is expected to add "GG" in black as the only sticker.
        val text = textTab()
        assertEquals("GG", text.text)
        assertEquals(Color.BLACK, text.paint.color)
        assertEquals(1, stickers.stickerCount)
        // takeIf yields null unless a second sticker appeared, so the assert fails if the empty
        // text was added.
        assertNull(addText("").takeIf { stickers.stickerCount == 2 })
        assertEquals("No text found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textStylingChangesTheSelectedText() {
        val text = textTab()
        tab(R.id.text_tabs, 1)
        // The font cell can only be clicked once the FontAdapter is in place and position 1 has a
        // bound holder.
        waitFor { items.adapter is com.pellenix.zerosolutions.esports.gaming.logomaker.adapters.FontAdapter &&
            items.findViewHolderForAdapterPosition(1) != null }
        items.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.textlayout).performClick()
        // Font position 1 maps onto Constants.font_list[1].
        assertEquals(Constants.font_list[1], text.typeface)

        tab(R.id.text_tabs, 6)
        // A shadow size of 10 becomes a radius of 10f, and the colour at 0.75 must equal
        // getColor(75).
        designer.findViewById<SeekBar>(R.id.shadow_size).change(10)
        slide(designer.findViewById<ColorSeekBar>(R.id.shadowcolor), 0.75f)
        assertEquals(10f, text.shadowRadius)
        assertEquals(designer.findViewById<ColorSeekBar>(R.id.shadowcolor).getColor(75), text.shadowColor)
        tab(R.id.text_tabs, 7)
        // Stroke size and stroke opacity are stored exactly as given, 6 and 90.
        designer.findViewById<SeekBar>(R.id.stroke_size).change(6)
        designer.findViewById<SeekBar>(R.id.stroke_opacity).change(90)
        slide(designer.findViewById<ColorSeekBar>(R.id.strokecolor), 0.25f)
        assertEquals(6, text.strokeSize)
        assertEquals(90, text.alphaStroke)
        assertEquals(designer.findViewById<ColorSeekBar>(R.id.strokecolor).getColor(25), text.strokeColor)
        tab(R.id.text_tabs, 8)
        // A letter spacing of 20 becomes 0.2f, the progress divided by 100, compared within 0.001.
        designer.findViewById<SeekBar>(R.id.letter_spacing).change(20)
        assertEquals(0.2f, text.paint.letterSpacing, 0.001f)

        tab(R.id.text_tabs, 9)
        // Bold and then italic combine into BOLD_ITALIC, while underline and strike-through are
        // separate paint flags.
        designer.findViewById<ImageView>(R.id.bold).performClick()
        assertEquals(Typeface.BOLD, text.typeface.style)
        designer.findViewById<ImageView>(R.id.itelic).performClick()
        assertEquals(Typeface.BOLD_ITALIC, text.typeface.style)
        designer.findViewById<ImageView>(R.id.underline).performClick()
        assertTrue(text.paint.isUnderlineText)
        designer.findViewById<ImageView>(R.id.strikethrow).performClick()
        assertTrue(text.paint.isStrikeThruText)
        // A second underline click turns underline off again.
        designer.findViewById<ImageView>(R.id.underline).performClick()
        assertFalse(text.paint.isUnderlineText)
    }

    @Test
    fun backShowsTheRatePanel() {
        // Back opens the rate panel instead of leaving, and its rate button starts a store intent
        // for this package.
        designer.onBackPressed()
        assertTrue(visible(R.id.rate_app_layout))
        designer.findViewById<View>(R.id.rate_app_button).performClick()
        assertEquals(Uri.parse("market://details?id=${designer.packageName}"), shadowOf(designer).nextStartedActivity.data)
        designer.findViewById<View>(R.id.cancel_image).performClick()
        assertFalse(visible(R.id.rate_app_layout))
        // A second back followed by exit finishes the activity.
        designer.onBackPressed()
        designer.findViewById<View>(R.id.exit_button).performClick()
        assertTrue(designer.isFinishing)
    }

    @Test
    fun tappingTheBackgroundTogglesTheLock() {
        // Each tap on the background flips the sticker view's lock, so two taps restore it.
        bg.performClick()
        assertTrue(stickers.isLocked)
        bg.performClick()
        assertFalse(stickers.isLocked)
    }

    @Test
    fun failedNativeAdGivesWayToTheSmallBanner() {
        // The native ad container is expected to be gone, and the small banner to be shown holding
        // an AdView as its first child.
        assertEquals(View.GONE, designer.findViewById<FrameLayout>(R.id.adContainerf).visibility)
        val banner = designer.findViewById<FrameLayout>(R.id.banner_small)
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(banner.getChildAt(0) is AdView)
    }
}
