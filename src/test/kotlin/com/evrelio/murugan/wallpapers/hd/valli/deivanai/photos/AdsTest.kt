/*
 * Robolectric tests of MainActivity's ad flow: start() clears the shared settings and interstitial
 * counter, launches the activity and waits for settings; watchAd opens the fourth wallpaper, taps
 * Apply and then the alternative unlock, and checks that the progress dialog is up.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import unnamed.InterstitialHelper
import unnamed.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val repo get() = SettingsRepository.getInstance(context)

    private fun start(): MainActivity {
        // SettingsRepository is a process-wide singleton, so values left by an earlier test are
        // cleared first.
        repo.settings.value = null
        InterstitialHelper.shows = 0
        return launch().get().also { waitUntil { repo.settings.value != null } }
    }

    private fun MainActivity.watchAd(act: () -> Unit = {}) {
        waitUntil { findViewById<RecyclerView>(R.id.rvWallpapers).findViewHolderForAdapterPosition(3)?.itemView?.performClick() == true }; idle()
        findViewById<View>(R.id.btnApply).performClick(); idle()
        act()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnUnlockAlternative).performClick()
        assertTrue(progressDialog!!.isShowing); idle()
    }

    @Test
    fun interstitialOnceAndRewardEarnsCredit() = with(start()) {
        watchAd()
        // Loading settings a second time must not show the interstitial again, so shows stays at
        // 1.
        runBlocking { repo.load() }; idle()
        assertEquals(1, InterstitialHelper.shows)
        assertFalse(progressDialog!!.isShowing)
        val (n, b) = firebaseAnalytics.events.single()
        assertEquals("ad_watched rewarded 1", "$n ${b["ad_type"]} ${b["reward_amount"]}")
        // Starting from 2 credits, the single reward of 1 shows 3.
        assertEquals("Available Credits: 3", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCredits).text)
    }

    @Test
    fun failedLoadRetriesThenSaysNoAd() = with(start()) {
        watchAd {
            // Removing that id text from the server data and reloading the settings makes every
            // rewarded load fail.
            val data = File("stubs/server/wallpapers.tsv").readText().replace("stand-in-rewarded-unit", "")
            StandIn.start(File.createTempFile("ads", "").apply { writeText(data) }.path)
            runBlocking { repo.load() }; idle()
        }
        val looper = ShadowLooper.shadowMainLooper()
        // Each retry waits retryDelayMillis: one millisecond short of it the dialog is still up,
        // and the last failure closes it and shows the toast.
        repeat(maxRetries) {
            looper.idleFor(Duration.ofMillis(retryDelayMillis - 1))
            assertTrue(progressDialog!!.isShowing)
            looper.idleFor(Duration.ofMillis(1))
        }
        assertFalse(progressDialog!!.isShowing)
        assertEquals("No ad available", ShadowToast.getTextOfLatestToast())
    }
}
