/*
 * Checks app start-up under Robolectric. The splash shows its logo and hands over to MainActivity
 * no sooner than 2900 ms and by 3000 ms, finishing itself. The home screen fills both ad slots and
 * starts Dexter's permission screen.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.karumi.dexter.DexterActivity
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensTheHomeScreenAfterThreeSeconds() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The content frame's first child is the layout root, and that root's first child must be
        // the logo image.
        val screen = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(R.drawable.splash_logo, shadowOf((screen.getChildAt(0) as ImageView).drawable).createdFromResId)

        // Advancing the paused main looper by 2900 ms must not start the next screen. The next 100
        // ms reach 3000 ms and must start it, so the delay lies above 2900 and at most 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeShowsBothBannersAndAsksForStorage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work posted during setup, so that the ad views and the permission request are
        // in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(home.findViewById<View>(R.id.mainAdview) is AdView)
        val facebookSlot = home.findViewById<LinearLayout>(R.id.main_ad_layout)
        assertEquals(1, facebookSlot.childCount)
        // The slot must hold exactly one child, the Facebook banner.
        assertTrue(facebookSlot.getChildAt(0) is com.facebook.ads.AdView)

        // The permission screen is looked up on the application's shadow, where the started
        // DexterActivity is recorded.
        val asked: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, asked.component!!.className)
    }
}
