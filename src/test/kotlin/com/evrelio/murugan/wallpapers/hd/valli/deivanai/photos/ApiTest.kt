/*
 * Checks the API service against data served after StandIn.start(), along with the settings
 * repository: paging by offset and limit, filtering by category, failure with the server stopped,
 * and that the loaded settings links are the ones the settings screen opens.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos

import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApiServiceProvider.service
import unnamed.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    private val repository get() = SettingsRepository.getInstance(context)

    @Test
    fun settingsLoadedAtStartAreTheOnesTheSettingsScreenOpens() {
        val activity = launch().get()
        waitUntil { repository.settings.value != null }
        assertEquals("stand-in-interstitial-unit", repository.settings.value!!.admobs!!.intersialId)
        activity.findViewById<View>(R.id.settingsFragment).performClick(); idle()
        activity.findViewById<View>(R.id.cardMoreApps).performClick()
        assertEquals("https://apps.example/developer", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun pagesAreCutByOffsetAndLimit() = runBlocking {
        StandIn.start()
        // Offset 40 with limit 20 returns ids 41 to 60, so ids count from 1 in order.
        assertEquals((41..60).toList(), service.fetchAllWallpapers(40, 20).data.map { it.id })
        val past = service.fetchAllWallpapers(80, 20)
        // An offset past the end still gives status true, with an empty page.
        assertEquals(true to 0, past.status to past.data.size)
    }

    @Test
    fun categoryFilterAndUnknownCategory() = runBlocking {
        StandIn.start()
        val page = service.fetchWallpapers(2, 20, 20).data
        // Category 2 holds ids 2, 5, 8 up to 62, which is 21 items, so skipping the first 20
        // leaves only id 62.
        assertEquals((2..62 step 3).drop(20), page.map { it.id })
        assertEquals(setOf(2), page.map { it.categoryId }.toSet())
        // An unknown category id gives status false rather than an empty page.
        assertFalse(service.fetchWallpapers(9, 0, 20).status)
    }

    @Test
    fun serverDownFailsTheCallAndTheSettingsLoad() {
        StandIn.stop()
        assertThrows(Exception::class.java) { runBlocking { service.fetchCategories() } }
        runBlocking { repository.load() }
        idle()
        assertNotNull(repository.error.value)
        assertEquals(false, repository.loading.value)
    }
}
