package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helpers: screens opened the way a user opens them, and waiting for background work. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main thread until the condition holds, while Glide and AsyncTask work elsewhere. */
fun waitFor(condition: () -> Boolean) {
    repeat(500) {
        idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Starts the app's home screen, clicks one of its buttons and opens the screen it starts. */
fun openFromHome(button: Int): Activity {
    val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    home.findViewById<ImageView>(button).performClick()
    val intent = shadowOf(home).nextStartedActivity
    val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        .setup().get()
    idle()
    return screen
}
