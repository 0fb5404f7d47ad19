/*
 * Opens MainActivity once per test instance, drains the main looper and empties the
 * started-activity queue. After that, each click is judged only by the intent it launches. The
 * tests click home buttons through tap and check the target class, action or data of that intent,
 * or the message of the dialog for the two text buttons.
 */
package com.pellenix.zerosolutions.esports.gaming.logomaker.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import com.pellenix.zerosolutions.esports.gaming.logomaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Without the drain and the clear, anything started during setup would be returned by
     * nextStartedActivity in place of the tapped button's intent.
     */
    private val home: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(it.application).clearNextStartedActivities()
    }

    /** Clicks a home button and returns what it started. */
    private fun tap(id: Int): Intent {
        home.findViewById<ImageView>(id).performClick()
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun theScreenButtonsOpenTheirScreens() {
        assertEquals(LogoDesigner::class.java.name, tap(R.id.create_logo).component!!.className)
        assertEquals(SavedActivity::class.java.name, tap(R.id.save_logo).component!!.className)
        assertEquals(WallpaperActivity::class.java.name, tap(R.id.wallpapers).component!!.className)
    }

    @Test
    fun shareAppSendsTheStoreAddress() {
        // share_app starts a chooser, and the ACTION_SEND intent it wraps sits under EXTRA_INTENT.
        val chooser = tap(R.id.share_app)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${home.packageName}"))
    }

    @Test
    fun rateAppOpensTheStoreAppOrElseTheWebPage() {
        // With Robolectric's activity checking off, the store-scheme intent is accepted on the
        // first try.
        assertEquals(Uri.parse("market://details?id=${home.packageName}"), tap(R.id.rateApp).data)

        // No store app: only a browser answers the web page.
        val web = Uri.parse("https://play.google.com/store/apps/details?id=${home.packageName}")
        // With checking on, an intent that nothing resolves fails to start, so only the registered
        // browser lets the web intent through and the screen falls back to it.
        shadowOf(home.application).checkActivities(true)
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        assertEquals(web, tap(R.id.rateApp).data)
    }

    @Test
    fun developerButtonsOpenTheDeveloperPageAndPolicyThePrivacyPage() {
        val developer = Uri.parse(home.getString(R.string.developer_page))
        // moreApps and greentech both open the same developer_page string.
        assertEquals(developer, tap(R.id.moreApps).data)
        assertEquals(developer, tap(R.id.greentech).data)
        val policy = tap(R.id.policy)
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(Uri.parse(home.getString(R.string.privacy_policy)), policy.data)
    }

    @Test
    fun disclaimerAndHowToUseShowTheirTexts() {
        home.findViewById<ImageView>(R.id.desclaimer).performClick()
        // Each button's dialog must show exactly the matching string resource as its message.
        assertEquals(home.getString(R.string.disclaimer), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        home.findViewById<ImageView>(R.id.howtouse).performClick()
        assertEquals(home.getString(R.string.how_to_use), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
