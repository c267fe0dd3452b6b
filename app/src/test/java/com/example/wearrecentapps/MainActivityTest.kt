package com.example.wearrecentapps

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("com.example.wearrecentapps", activity.packageName)
        println("apps=${activity.viewModel.recentApps.value} freeRam=${activity.viewModel.freeRamMb.value} access=${activity.viewModel.hasUsageStatsPermission.value}")
    }
}
