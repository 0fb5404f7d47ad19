/*
 * Tests the saved-logos screen and the wallpapers screen, each reached from home through
 * openFromHome. A @Before step empties SavedActivity.bitmapList, Constants.wallpaper_list and
 * FileProvider's path cache, because all three are static and outlive a single test in the same
 * JVM. The helpers tap grid cells once their holder is bound, pull the stream Uri out of a share
 * chooser and write small JPEG files for the saved screen to list.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import com.pellenix.zerosolutions.esports.gaming.logomaker.arrayloaders.WallpaperLoader
import com.pellenix.zerosolutions.esports.gaming.logomaker.variables.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Saved logos and Wallpapers screens, opened from the home screen. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Share Uris built from this authority are compared in full, so the folder after it (external
     * or cache) must match what the provider maps.
     */
    private val provider = "content://${app.packageName}.provider"

    @Before
    fun freshRun() {
        SavedActivity.bitmapList.clear()
        Constants.wallpaper_list.clear()
        // FileProvider keeps the folders of the first test's app for the rest of the JVM.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun RecyclerView.tapItem(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        // The cell is clicked on its items_wall child where it has one, and otherwise on the whole
        // item view.
        val holder = findViewHolderForAdapterPosition(position)!!
        (holder.itemView.findViewById<View>(R.id.items_wall) ?: holder.itemView).performClick()
    }

    /**
     * Reads the next started activity as a chooser, checks that it wraps ACTION_SEND and returns
     * the EXTRA_STREAM Uri, failing on any missing part.
     */
    private fun sharedStream(activity: Activity): Uri {
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    /**
     * Writes an 8 by 8 JPEG at quality 90 whatever the file's extension, so only the name decides
     * whether the screen lists it.
     */
    private fun picture(file: File) =
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

    @Test
    fun savedLogosListTheJpgFilesAndShareTheShownOne() {
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        picture(File(pictures, "one.jpg"))
        picture(File(pictures, "two.jpg"))
        // The .png file and the .jpg inside a subfolder must be left out, so only two of the four
        // pictures count.
        picture(File(pictures, "three.png"))
        File(pictures, "folder").mkdirs()
        picture(File(pictures, "folder/four.jpg"))

        val saved = openFromHome(R.id.save_logo)
        val grid = saved.findViewById<RecyclerView>(R.id.itemsRecyclerview)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, grid.adapter!!.itemCount)

        val shown = saved.findViewById<LinearLayout>(R.id.itemsLayout)
        assertEquals(View.GONE, shown.visibility)
        grid.tapItem(1)
        assertEquals(View.VISIBLE, shown.visibility)
        // The listing order is not pinned, so position 1 may be either jpg, and the name is read
        // back from selectedImageUri.
        val name = File(SavedActivity.selectedImageUri!!.path!!).name
        assertTrue(name == "one.jpg" || name == "two.jpg")

        saved.findViewById<Button>(R.id.shareLogo).performClick()
        // The shown file is shared through the provider under external/ followed by its plain
        // name.
        assertEquals(Uri.parse("$provider/external/$name"), sharedStream(saved))

        // Tapping the large image hides the display panel again.
        saved.findViewById<ImageView>(R.id.display_imageView).performClick()
        assertEquals(View.GONE, shown.visibility)
        saved.findViewById<ImageView>(R.id.backpress).performClick()
        assertTrue(saved.isFinishing)
    }

    @Test
    fun savedLogosWithoutAPicturesFolderSayNoDataFound() {
        val saved = openFromHome(R.id.save_logo)
        // With no Pictures folder the screen toasts and stays open instead of finishing.
        assertEquals("No data found", ShadowToast.getTextOfLatestToast())
        assertTrue(!saved.isFinishing)
    }

    @Test
    fun logosSavedInThisRunShowWithTheirShareButton() {
        // A bitmap already in bitmapList shows as one row, and its share button writes it to
        // cache/shared_image.png.
        SavedActivity.bitmapList.add(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val saved = openFromHome(R.id.save_logo)
        val logos = saved.findViewById<RecyclerView>(R.id.savedBitmapsRecyclerview)
        assertEquals(1, logos.adapter!!.itemCount)
        waitFor { logos.findViewHolderForAdapterPosition(0) != null }
        logos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.shareButton).performClick()
        assertEquals(Uri.parse("$provider/cache/shared_image.png"), sharedStream(saved))
    }

    @Test
    fun wallpapersShowSetHideAndComeBackLoaded() {
        val walls = openFromHome(R.id.wallpapers)
        val grid = walls.findViewById<RecyclerView>(R.id.wallpapersRecyclerview)
        // The adapter arrives only after loading, so the grid is checked after waiting for it.
        waitFor { grid.adapter != null }
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(Constants().wallpapers_images.size, grid.adapter!!.itemCount)

        val shown = walls.findViewById<LinearLayout>(R.id.wallsLayout)
        grid.tapItem(0)
        assertEquals(View.VISIBLE, shown.visibility)
        val display = walls.findViewById<ImageView>(R.id.display_wallpaper)
        // The activity's static private bitmap field is read by reflection, and setting the
        // wallpaper needs it loaded, so the wait covers both the display and that field.
        val kept = WallpaperActivity::class.java.getDeclaredField("bitmap").apply { isAccessible = true }
        waitFor { display.drawable != null && kept.get(null) != null }

        walls.findViewById<Button>(R.id.setWallpaper).performClick()
        assertEquals("Set wallpaper successfully", ShadowToast.getTextOfLatestToast())
        // Robolectric's WallpaperManager shadow records the set bitmap under FLAG_SYSTEM.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))

        display.performClick()
        assertEquals(View.GONE, shown.visibility)
        walls.findViewById<ImageView>(R.id.backbutton).performClick()
        assertTrue(walls.isFinishing)

        // Reopening reuses the same wallpaper_list object, so the new grid gets its adapter at
        // once, with no wait.
        val list = Constants.wallpaper_list
        val again = openFromHome(R.id.wallpapers).findViewById<RecyclerView>(R.id.wallpapersRecyclerview)
        assertNotNull(again.adapter)
        assertSame(list, Constants.wallpaper_list)
        assertEquals(list.size, again.adapter!!.itemCount)
        // A rerun of the loader leaves the list that a shown adapter holds whole.
        val background = ArrayList<Runnable>()
        // Background work from AsyncTask is queued instead of run, so the next assert sees the
        // shown adapter while the rerun is still pending.
        ShadowPausedAsyncTask.overrideExecutor { background.add(it) }
        val rerun = RecyclerView(app)
        WallpaperLoader(rerun, app).execute()
        // The shown adapter must still hold the full count before the queued loader runs; the
        // rerun then completes and sets its own adapter.
        assertEquals(Constants().wallpapers_images.size, again.adapter!!.itemCount)
        background.forEach { it.run() }
        waitFor { rerun.adapter != null }
    }

    @Test
    fun wallpapersWithoutANetworkShowOnlyTheDialog() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the screen shows only the internet_error dialog and never sets an
        // adapter.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val walls = openFromHome(R.id.wallpapers)
        assertEquals(app.getString(R.string.internet_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertNull(walls.findViewById<RecyclerView>(R.id.wallpapersRecyclerview).adapter)
    }
}
