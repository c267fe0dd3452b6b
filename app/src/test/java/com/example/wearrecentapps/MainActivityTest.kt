/*
 * Tests the view model as MainActivity holds it, with KillLog in place of the ActivityManager
 * shadow: the filtered and ordered app list, free RAM, closing apps, refreshing, the usage-access
 * permission and the settings intent. Each test sets packages, processes and memory through the
 * Fixtures helpers before startVm, since a load is expected once the activity is built, and then
 * waits with loaded or waitUntil because the work finishes on real threads.
 */
package com.example.wearrecentapps

import android.app.ActivityManager.MemoryInfo
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Process
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KillLog::class])
class MainActivityTest {
    private fun twoRunning(): AppManagerViewModel {
        // KillLog's list is static, so kills from earlier tests must be cleared first.
        KillLog.killed.clear()
        install("p.a"); install("p.b"); running("p.a", "p.b")
        // Waits for the first load, so the close calls that follow act on a loaded list.
        return startVm().apply { loaded() }
    }

    @Test
    fun start() {
        install("p.notes"); running("p.notes"); availMb(500)
        val vm = startVm()
        // p.notes has only a running process and no usage record, and is still expected in the
        // list.
        assertEquals(listOf("p.notes"), vm.loaded().map { it.packageName })
        assertTrue(vm.hasUsageStatsPermission.value)
        println("apps=${vm.recentApps.value} freeRam=${vm.freeRamMb.value} access=${vm.hasUsageStatsPermission.value}")
    }

    @Test
    fun recentAppsList() {
        val gms = "com.google.android.gms"
        listOf("p.new", "p.mid", "p.old", "p.zero", "p.live", gms).forEach { install(it) }
        install("p.sys", ApplicationInfo.FLAG_SYSTEM); install("p.upd", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        install("p.nolaunch", launcher = false)
        // Every package is used within the hour, but only p.new, p.mid and the process-only p.live
        // are expected: p.old is past the age cutoff, p.zero has no foreground time, p.sys and
        // p.upd carry system flags, p.nolaunch has no launcher entry, and the gms package and this
        // app itself are left out too.
        mapOf("p.new" to 5L, "p.mid" to 20L, "p.old" to 50L, "p.sys" to 6L, "p.upd" to 7L, "p.nolaunch" to 8L,
            gms to 4L, app.packageName to 3L).forEach { (pkg, min) -> used(pkg, min) }
        used("p.zero", 3, foregroundMs = 0); running("p.live")
        val apps = startVm().loaded()
        assertEquals(listOf("p.live", "p.new", "p.mid"), apps.map { it.packageName })
        // apps[1] is p.new: its install label, the 65 MB estimate, and 5 min 5 s ago shown as
        // "Hace 5 min".
        with(apps[1]) { assertEquals(listOf("L-p.new", 65, "Hace 5 min"), listOf(appName, estimatedRamMb, lastActiveFormatted)) }
    }

    @Test
    fun freeRamInMb() {
        val vm = startVm()
        // 524,288,000 bytes / 1024 / 1024 = 500 MB.
        am.setMemoryInfo(MemoryInfo().apply { availMem = 524288000 })
        vm.updateFreeRam()
        assertEquals(500, vm.freeRamMb.value)
    }

    @Test
    fun closeApp() {
        availMb(100)
        val vm = twoRunning()
        // Changed after the first load, so the 300 can only appear through the refresh that
        // follows closing.
        availMb(300)
        vm.closeApp("p.a")
        assertEquals(listOf("p.b"), vm.recentApps.value.map { it.packageName })
        // Right after closeApp the list has already dropped p.a while free RAM still shows the old
        // 100; the 300 only arrives later on another thread.
        assertEquals(100, vm.freeRamMb.value)
        waitUntil { vm.freeRamMb.value == 300 }
        assertEquals(listOf("p.a"), KillLog.killed)
    }

    @Test
    fun closeAllApps() {
        val vm = twoRunning()
        vm.closeAllApps()
        assertTrue(vm.recentApps.value.isEmpty())
        // The two kills finish in the background in no fixed order, hence the wait on the count
        // and the comparison as a set.
        waitUntil { KillLog.killed.size == 2 }
        assertEquals(setOf("p.a", "p.b"), KillLog.killed.toSet())
        // Both packages still sit in the process list, yet a reload is expected to keep them
        // hidden.
        vm.loadRecentRunningApps()
        assertTrue(vm.loaded().isEmpty())
    }

    @Test
    fun refreshAllBringsClosedAppsBack() {
        val vm = twoRunning()
        vm.closeAllApps()
        vm.refreshAll()
        // Unlike a plain reload, refreshAll is expected to bring the closed packages back.
        assertEquals(2, vm.loaded().size)
    }

    @Test
    fun refreshPermissionAndApps() {
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        fun access(mode: Int) = ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
        // With usage access ignored, the list is expected to be empty while free RAM is still
        // read.
        access(AppOpsManager.MODE_IGNORED)
        install("p.a"); running("p.a"); availMb(500)
        val vm = startVm()
        assertFalse(vm.hasUsageStatsPermission.value)
        assertTrue(vm.loaded().isEmpty())
        assertEquals(500, vm.freeRamMb.value)
        access(AppOpsManager.MODE_ALLOWED)
        // Access is now allowed, and one refresh call is expected to recheck it and reload the
        // list.
        vm.refreshPermissionAndApps()
        assertEquals(listOf("p.a"), vm.loaded().map { it.packageName })
    }

    @Test
    fun openUsageAccessSettings() {
        val vm = startVm()
        vm.openUsageAccessSettings(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, intent.action)
        // NEW_TASK is the only flag expected, the one Android needs to start an activity from a
        // non-activity context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
        // This wrapper fails only the usage-access intent and passes any other to the app, so the
        // fallback to the general settings screen is recorded.
        vm.openUsageAccessSettings(object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) {
                if (intent.action == Settings.ACTION_USAGE_ACCESS_SETTINGS) throw ActivityNotFoundException()
                super.startActivity(intent)
            }
        })
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
