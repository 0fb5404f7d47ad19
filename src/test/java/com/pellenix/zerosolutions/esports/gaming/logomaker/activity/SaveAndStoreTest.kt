/*
 * Tests the designer's save dialog, its save panel and the online store, reusing DesignerScreen
 * with ShadowPdfWriter registered as a shadow. Save-dialog tests tick format boxes and press save.
 * They then check the files under filesDir and the public Pictures folder, the toasts,
 * SavedActivity.bitmapList and the ShareActivity intent. The save-panel test renames and saves
 * through MediaStore. The store tests switch store tabs or categories, compare OnlineAdapterAll's
 * links and type with StoreValues, and tap cells to set the background or add a sticker.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.StoreValues
import imagehost.ImageHostStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The designer's save dialog, save panel and store. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfWriter::class])
class SaveAndStoreTest : DesignerScreen() {
    @Before
    fun freshRun() {
        SavedActivity.bitmapList.clear()
        ImageHostStandIn.install(designer)
    }

    /**
     * Opens the save dialog from bar item 3, clicks each given checkbox once so that it becomes
     * ticked, presses save and idles. With no ids it saves with nothing ticked.
     */
    private fun saveDialog(vararg ticks: Int) {
        bar(3)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        for (tick in ticks) dialog.findViewById<CheckBox>(tick).performClick()
        dialog.findViewById<View>(R.id.btnSave).performClick()
        idle()
    }

    /**
     * A missing folder yields an empty list instead of null, so absent folders compare equal to an
     * empty result.
     */
    private fun files(folder: File) = folder.list()?.sorted() ?: emptyList()

    @Test
    fun saveDialogWritesEachTickedFormatAndSharesThePdf() {
        shadowOf(designer.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        addLogo()
        textTab()
        saveDialog(R.id.png_save_check, R.id.jpg_save_check, R.id.pdf_save_check, R.id.webp_save_check)

        val images = files(File(designer.filesDir, "LogoMakerNew"))
        // Four formats are ticked, but only three images land here, because the PDF goes to its
        // own folder.
        assertEquals(3, images.size)
        assertTrue(images.all { it.matches(Regex("IMG_\\d{8}_\\d{6}\\.(png|jpg|webp)")) })
        // Names share the IMG_ pattern, so sorting orders them jpg, png, webp when their stamps
        // match, and images[1] is then the PNG, whose bytes 1 to 3 spell PNG in its signature.
        assertEquals(listOf("jpg", "png", "webp"), images.map { it.substringAfterLast('.') })
        assertEquals("PNG", String(File(designer.filesDir, "LogoMakerNew/${images[1]}").readBytes(), 1, 3))
        val pdfFolder = File(designer.filesDir, "LogoMakerNewPdf")
        val pdfFiles = files(pdfFolder)
        assertEquals(2, pdfFiles.size)
        // The pdf folder holds a JPG and the PDF under one stamp, which is cut from the JPG name
        // and reused to predict both names.
        val stamp = pdfFiles.first { it.startsWith("IMG_") }.removePrefix("IMG_").removeSuffix("logo.jpg")
        assertEquals(listOf("IMG_${stamp}logo.jpg", "pdf_${stamp}logo.pdf"), pdfFiles)

        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // PNG and JPG both leave a <millis>logo.png copy, WEBP a <millis>logo.webp one.
        assertEquals(setOf("png", "webp"), files(File(pictures, "LogoMakerNew")).map { it.substringAfterLast("logo.") }.toSet())
        assertEquals(listOf("pdf_${stamp}logo.pdf"), files(File(pictures, "LogoMakerNewPdf")))
        // showedToast searches every toast shown, not only the latest, so all four format messages
        // can be checked after the run.
        for (format in listOf("png", "jpg", "pdf", "webp")) assertTrue(ShadowToast.showedToast("work saved in $format format"))
        // One save run adds exactly one bitmap to bitmapList, however many formats were ticked.
        assertEquals(1, SavedActivity.bitmapList.size)

        // With PDF ticked, the share intent carries both file Uris and isPdf set to true.
        val share = shadowOf(designer).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals(Uri.fromFile(File(pdfFolder, "IMG_${stamp}logo.jpg")).toString(), share.getStringExtra("fileuri"))
        assertEquals(Uri.fromFile(File(pdfFolder, "pdf_${stamp}logo.pdf")).toString(), share.getStringExtra("fileuriPdf"))
        assertTrue(share.getBooleanExtra("isPdf", false))
    }

    @Test
    fun saveDialogWithoutPdfSharesTheFirstTickedImage() {
        shadowOf(designer.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        saveDialog(R.id.jpg_save_check, R.id.webp_save_check)
        // Without PDF, the JPG is shared even though WEBP was ticked too.
        val jpg = File(designer.filesDir, "LogoMakerNew").listFiles()!!.single { it.name.endsWith(".jpg") }
        val share = shadowOf(designer).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals(Uri.fromFile(jpg).toString(), share.getStringExtra("fileuri"))
        assertFalse(share.getBooleanExtra("isPdf", false))
    }

    @Test
    fun saveDialogRefusesNoFormatAndAsksForThePermission() {
        shadowOf(designer.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Pressing save with nothing ticked only toasts.
        saveDialog()
        assertEquals("please select one format first", ShadowToast.getTextOfLatestToast())

        // With the permission denied, a save requests it with code 778 and writes no folder and no
        // bitmap.
        shadowOf(designer.application).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        saveDialog(R.id.jpg_save_check)
        assertEquals(778, shadowOf(designer).lastRequestedPermission.requestCode)
        assertFalse(File(designer.filesDir, "LogoMakerNew").exists())
        assertTrue(SavedActivity.bitmapList.isEmpty())
    }

    @Test
    fun savePanelRenamesAndSavesThroughMediaStore() {
        // The save tabs are shown by calling showSaveTabs directly, not through the bottom bar.
        designer.handleVisibility.showSaveTabs()
        assertTrue(visible(R.id.save_tabs))
        tab(R.id.save_tabs, 2)
        // Save tab 2 requests no permission and shows the save view, which starts with the name
        // LOGO DESIGN and the type WEBP.
        assertNull(shadowOf(designer).lastRequestedPermission)
        assertTrue(visible(R.id.saveViewLayout))
        assertEquals("File Name : LOGO DESIGN    File TYPE : WEBP", designer.findViewById<TextView>(R.id.desText).text)

        // A rename to "Team Logo" is followed by an empty one, and the stored name stays "Team
        // Logo", so the empty name is not applied.
        for (name in listOf("Team Logo", "")) {
            designer.findViewById<View>(R.id.renText).performClick()
            val rename = ShadowAlertDialog.getLatestAlertDialog()
            (shadowOf(rename).view as EditText).setText(name)
            rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        designer.findViewById<View>(R.id.save_logo).performClick()
        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast())
        // The last entry of Constants.save_list is the content Uri of the new image, queried for
        // its display name and MIME type.
        designer.contentResolver.query(Constants.save_list.last(), arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Team Logo.webp", it.getString(0))
            assertEquals("image/webp", it.getString(1))
        }
    }

    /**
     * The cast fails the test if any adapter other than the store's is showing.
     */
    private fun storeGrid() = items.adapter as OnlineAdapterAll

    @Test
    fun storeTabsListTheirImagesAndATapSetsTheBackgroundOrAddsASticker() {
        bar(4)
        assertTrue(visible(R.id.store_tabs) && visible(R.id.store_layout))
        // The store grid uses two columns and opens on the backgrounds links.
        assertEquals(2, (items.layoutManager as GridLayoutManager).spanCount)
        assertEquals(StoreValues().backgroundsLinks, storeGrid().links)

        val lists = StoreValues().run {
            listOf(backgroundsLinks, templatesLinks, animalLinks, avatarLinks, emotiLinks, flagsLinks, lettersLinks, logoLinks,
                shapesLinks, itemsLinks, iconsLinks, badgeLinks, linesLinks, framesLinks, textLinks)
        }
        // Visiting the tabs in reverse makes every click a change from the tab before, ending on
        // position 0.
        for ((position, links) in lists.withIndex().reversed()) {
            tab(R.id.store_tabs, position)
            assertEquals(links, storeGrid().links)
            // Positions 0 and 1, backgrounds and templates, have type 1, and every other list has
            // type 2.
            assertEquals(if (position < 2) 1 else 2, storeGrid().type)
        }

        // Tapping a background cell replaces bgImage's drawable, compared by identity, and closes
        // the store layout.
        val before = LogoDesigner.bgImage.drawable
        tapItem(3) { it is OnlineAdapterAll }
        waitFor { LogoDesigner.bgImage.drawable !== before }
        assertFalse(visible(R.id.store_layout))

        // Reopening the store resets it to the backgrounds list.
        bar(4)
        assertTrue(visible(R.id.store_layout))
        assertEquals(StoreValues().backgroundsLinks, storeGrid().links)
        // Store tab 5 is the flags list, and a tap there adds one sticker instead.
        tab(R.id.store_tabs, 5)
        tapItem(0) { it is OnlineAdapterAll }
        waitFor { stickers.stickerCount == 1 }
        assertFalse(visible(R.id.store_layout))
    }

    @Test
    fun storePanelListsEachCategory() {
        bar(4)
        // menu_controler toggles the relativeLayout6 category list, and picking a category hides
        // that list again.
        val menu = designer.findViewById<View>(R.id.menu_controler)
        menu.performClick()
        assertTrue(visible(R.id.relativeLayout6))
        menu.performClick()
        assertFalse(visible(R.id.relativeLayout6))

        val grid = designer.findViewById<RecyclerView>(R.id.store_recyclerView)
        val title = designer.findViewById<TextView>(R.id.title_text)
        menu.performClick()
        designer.findViewById<View>(R.id.animal_items).performClick()
        assertFalse(visible(R.id.relativeLayout6))
        // The titles keep two leading spaces.
        assertEquals("  Animals", title.text)
        assertEquals(StoreValues().animalLinks, (grid.adapter as OnlineAdapterAll).links)
        designer.findViewById<View>(R.id.templates_items).performClick()
        // The templates category also sets type 1.
        assertEquals(1, (grid.adapter as OnlineAdapterAll).type)
        menu.performClick()
        designer.findViewById<View>(R.id.letters_items).performClick()
        assertEquals("  Letters", title.text)

        // A finger on the left-hand cell, which the hidden category list lies over.
        menu.performClick()
        designer.findViewById<View>(R.id.flags_items).performClick()
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        val cell = grid.findViewHolderForAdapterPosition(0)!!.itemView
        val at = IntArray(2).also { cell.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up event are sent through the decor view at the cell's centre in
            // window coordinates, so they must get past the hidden category list that lies over
            // that cell.
            designer.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + cell.width / 2f, at[1] + cell.height / 2f, 0))
        }
        waitFor { stickers.stickerCount == 1 }
        assertFalse(visible(R.id.store_layout))

        bar(4)
        // Tapping the title closes the store layout.
        title.performClick()
        assertFalse(visible(R.id.store_layout))
    }
}
