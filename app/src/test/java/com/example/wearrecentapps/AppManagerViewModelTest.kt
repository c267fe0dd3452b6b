/*
 * Runs the view model under Robolectric on packages faked through the Fixtures helpers and checks
 * three results: the RAM estimate picked from each package name, the Spanish elapsed-time text,
 * and the order when a package has only a live process.
 */
package com.example.wearrecentapps

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppManagerViewModelTest {
    @Test
    fun ramEstimateFirstMatchWins() {
        // com.example.videomap contains both "map" and "video" yet expects 160, the map figure, so
        // an earlier rule beats a later one; p.notes matches no other name and expects 65.
        val expected = mapOf("com.example.videomap" to 160, "p.map" to 160, "p.navigation" to 160, "p.strava" to 135,
            "p.fitness" to 135, "p.music" to 110, "p.spotify" to 110, "p.telegram" to 90, "p.whatsapp" to 90,
            "p.youtube" to 120, "p.video" to 120, "p.notes" to 65)
        expected.keys.forEach { install(it) }
        // No usage records are added, so each package can only be listed through this one running
        // process.
        running(*expected.keys.toTypedArray())
        assertEquals(expected, startVm().fetchActiveUserApps().associate { it.packageName to it.estimatedRamMb })
    }

    @Test
    fun timeText() {
        // Private; fetchActiveUserApps drops anything older than 45 min.
        val format = AppManagerViewModel::class.java.getDeclaredMethod("formatTimeDiff", Long::class.java)
            .apply { isAccessible = true }
        val vm = startVm()
        // 150 minutes expects "Hace 2 h", so 2.5 hours shows as 2.
        assertEquals(listOf("Hace 1 min", "Hace 2 min", "Hace 59 min", "Hace 2 h"),
            listOf(1L, 2, 59, 150).map { format.invoke(vm, it * MIN) })
    }

    @Test
    fun liveProcessOnlyPackageIsNewest() {
        install("p.used"); install("p.live")
        used("p.used", 2)
        running("p.used", "p.live")
        val apps = startVm().fetchActiveUserApps()
        // p.live has no usage record yet comes first as "Hace 1 min"; p.used, last used 2 min 5 s
        // ago, reads "Hace 2 min".
        assertEquals(listOf("p.live" to "Hace 1 min", "p.used" to "Hace 2 min"),
            apps.map { it.packageName to it.lastActiveFormatted })
    }
}
