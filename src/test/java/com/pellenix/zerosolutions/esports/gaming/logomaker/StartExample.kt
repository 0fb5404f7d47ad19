package com.pellenix.zerosolutions.esports.gaming.logomaker

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellenix.zerosolutions.esports.gaming.logomaker.activity.SplashScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import imagehost.ImageHostStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start example (build/start.sh): SplashScreen under Robolectric as the device starts it,
 * followed to the home screen. It writes what each screen shows (the visible views, their ids and
 * texts) to target/start/screens.txt and, where Robolectric's native graphics load, a PNG of each.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    private val out = File("target/start").apply { mkdirs() }
    private val report = StringBuilder()

    @Test
    fun start() {
        // The store's image host can't be reached here: its stand-in serves a plain image instead.
        ImageHostStandIn.install(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        show("SplashScreen", splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        report.append("after 3 s: ${next.component!!.shortClassName} starts, splash finishing: ${splash.isFinishing}\n\n")
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show("MainActivity", home)
        File(out, "screens.txt").writeText(report.toString())
    }

    private fun show(name: String, activity: Activity) {
        report.append("== $name\n")
        describe(activity.window.decorView.findViewById(android.R.id.content), 0)
        report.append("\n")
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val view = activity.window.decorView
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(picture))
            File(out, "$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun describe(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id == View.NO_ID) "" else try {
            " #" + view.resources.getResourceEntryName(view.id)
        } catch (e: Resources.NotFoundException) {
            ""
        }
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val label = view.contentDescription?.let { " [$it]" } ?: ""
        report.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(id).append(text).append(label)
            .append(" ${view.width}x${view.height}\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1)
    }
}
