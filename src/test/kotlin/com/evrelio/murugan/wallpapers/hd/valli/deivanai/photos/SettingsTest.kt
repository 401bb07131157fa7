/*
 * Exercises the settings screen: the link cards, rating, sharing, and the offline layout with
 * Retry. Each test clears SettingsRepository's settings value and waits for the launch to fill it
 * again, so the cards work from settings that were just loaded.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences
import unnamed.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).isShown
    private fun MainActivity.opened() = shadowOf(this).nextStartedActivity
    private fun open() = SettingsRepository.getInstance(context).settings.run {
        // Clearing any earlier value makes the wait below end only on settings loaded by this
        // launch.
        value = null
        launch().get().also { waitUntil { value != null } }
    }

    @Test
    fun linksRateAndShare() {
        val a = open()
        StandIn.stop()
        a.tap(R.id.settingsFragment)
        // There is nothing to wait for here; the pause lets any request the tab starts fail before
        // the checks run.
        Thread.sleep(300); idle()
        assertTrue(a.shown(R.id.settingScrollView)); assertFalse(a.shown(R.id.layoutNoInternet))
        a.tap(R.id.cardMoreApps); assertEquals("https://apps.example/developer", a.opened().dataString)
        a.tap(R.id.cardPrivacy); assertEquals("https://privacy.example/policy", a.opened().dataString)
        val store = "play.google.com/store/apps/details?id=" + a.packageName
        // Rate opens the store page over http, while the shared text uses https.
        a.tap(R.id.cardRate); assertEquals("http://$store", a.opened().dataString)
        assertTrue(AppPreferences(a).prefs.getBoolean("hasRated", false))
        a.tap(R.id.cardShare)
        val share = a.opened()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // A chooser wraps the share intent, so the text is read from the intent under
        // EXTRA_INTENT.
        assertEquals("https://$store", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun offlineCardThenRetry() {
        val a = open()
        a.tap(R.id.settingsFragment)
        network(false)
        a.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).pull()
        // There is no wait: the offline layout must show from the connectivity check alone.
        assertTrue(a.shown(R.id.layoutNoInternet))
        network(true)
        a.tap(R.id.btnRetry)
        waitUntil { a.shown(R.id.settingScrollView) }
        assertFalse(a.shown(R.id.layoutNoInternet))
    }
}
