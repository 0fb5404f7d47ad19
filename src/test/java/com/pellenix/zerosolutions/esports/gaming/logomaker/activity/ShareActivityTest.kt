/*
 * Launches ShareActivity under Robolectric with file addresses as intent extras and checks the
 * intents it starts. The share button's chooser wraps an ACTION_SEND whose stream is a content URI
 * under the app's provider: the image for a plain save, and the PDF when isPdf is set. A launch
 * with no file shows a toast and finishes, and the rate button opens a view intent naming this
 * package. savedFile puts a real file in the app's files folder, launch builds the screen from
 * extras, and share unwraps the chooser.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Button
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Expected stream URIs are this base plus the path under filesDir, so
     * filesDir/LogoMakerNew/IMG_1.png becomes this base followed by /LogoMakerNew/IMG_1.png.
     */
    private val provider = "content://${app.packageName}.provider/files"

    private fun savedFile(folder: String, name: String): File {
        val dir = File(app.filesDir, folder).apply { mkdirs() }
        val file = File(dir, name)
        // Writes real PNG bytes from a 4x4 bitmap, so the file exists with image content rather
        // than being empty.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun launch(extras: Intent.() -> Unit): ShareActivity =
        Robolectric.buildActivity(ShareActivity::class.java, Intent(app, ShareActivity::class.java).apply(extras)).setup().get()

    /** Presses the button and returns the ACTION_SEND inside the chooser it starts. */
    private fun share(activity: ShareActivity): Intent {
        activity.findViewById<Button>(R.id.share_button).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The ACTION_SEND rides inside the chooser as EXTRA_INTENT; the !! fails the test if the
        // chooser carries none.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun sharesTheSavedImageThroughTheProvider() {
        val image = savedFile("LogoMakerNew", "IMG_1.png")
        val activity = launch { putExtra("fileuri", Uri.fromFile(image).toString()) }

        val send = share(activity)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals(Uri.parse("$provider/LogoMakerNew/IMG_1.png"), send.getParcelableExtra(Intent.EXTRA_STREAM))
        // Without this read grant, the receiving app could not open the provider's content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun sharesThePdfWhenThePdfWasSaved() {
        val image = savedFile("LogoMakerNewPdf", "IMG_2logo.jpg")
        // The PDF sits beside the image in the same folder; only its path is checked, so its text
        // content does not matter.
        val pdf = File(image.parentFile, "pdf_2logo.pdf").apply { writeText("%PDF") }
        val activity = launch {
            putExtra("fileuri", Uri.fromFile(image).toString())
            putExtra("fileuriPdf", Uri.fromFile(pdf).toString())
            putExtra("isPdf", true)
        }

        val send = share(activity)
        assertEquals("application/pdf", send.type)
        assertEquals(Uri.parse("$provider/LogoMakerNewPdf/pdf_2logo.pdf"), send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun withoutAFileTheScreenSaysSoAndCloses() {
        val activity = launch { }
        assertEquals("value not found", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateUsOpensThisAppsStorePage() {
        val activity = launch { putExtra("fileuri", Uri.fromFile(savedFile("LogoMakerNew", "IMG_3.png")).toString()) }
        activity.findViewById<Button>(R.id.rate_button).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Only the query is compared, id=package, so the test passes whatever scheme or host the
        // store link uses.
        assertEquals("id=${app.packageName}", view.data!!.query)
    }
}
