/*
 * Shared Robolectric helpers. install registers a package, and optionally a launcher activity,
 * with the shadow package manager; used adds a usage-stats record; running and availMb set the
 * shadow activity manager's process list and free memory. startVm builds MainActivity and returns
 * its view model. IO and delays run on real threads, so waitUntil alternates idling the main
 * looper with short sleeps, and loaded uses it to wait for loading to finish. KillLog stands in
 * for the ActivityManager shadow to record every kill; tests must name it in @Config and clear its
 * static list.
 */
package com.example.wearrecentapps

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/**
 * One minute in milliseconds, the unit that used and the time-text tests scale by.
 */
const val MIN = 60_000L
val app: Application get() = RuntimeEnvironment.getApplication()
/**
 * A getter, so each use looks up the shadow of the current test's ActivityManager.
 */
val am get() = shadowOf(app.getSystemService(ActivityManager::class.java))

/** ShadowActivityManager records only the last killed package. */
@Implements(ActivityManager::class)
class KillLog : ShadowActivityManager() {
    @Implementation
    public override fun killBackgroundProcesses(packageName: String) { killed += packageName }
    // Static, so it outlives each test and must be cleared; a copy-on-write list lets kills made
    // off the test thread be read by the test.
    companion object { val killed = java.util.concurrent.CopyOnWriteArrayList<String>() }
}

fun install(pkg: String, flags: Int = 0, launcher: Boolean = true) {
    val pm = shadowOf(app.packageManager)
    pm.installPackage(PackageInfo().apply {
        packageName = pkg
        // The label becomes "L-" plus the package, e.g. "L-p.new", which MainActivityTest expects
        // as appName.
        applicationInfo = ApplicationInfo().apply { packageName = pkg; this.flags = flags; nonLocalizedLabel = "L-$pkg" }
    })
    // The launcher entry is tied to an intent limited to this package; launcher = false leaves the
    // package without one.
    if (launcher) pm.addResolveInfoForIntent(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
}

fun used(pkg: String, minutesAgo: Long, foregroundMs: Long = 1000) {
    val now = System.currentTimeMillis()
    shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
        UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 60 * MIN).setLastTimeStamp(now)
            .setLastTimeUsed(now - minutesAgo * MIN - 5000).setTotalTimeInForeground(foregroundMs).build())
}

/**
 * Each call replaces the whole list with one process that holds all the given packages.
 */
fun running(vararg pkgs: String) = am.setProcesses(listOf(RunningAppProcessInfo().apply { pkgList = arrayOf(*pkgs) }))

/**
 * Megabytes to bytes: availMb(500) stores 524,288,000.
 */
fun availMb(mb: Long) = am.setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = mb * 1024 * 1024 })

fun startVm(): AppManagerViewModel = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel

/** Idles the main looper and sleeps (IO and delay run in real time) until [done]. */
fun waitUntil(done: () -> Boolean) {
    // After 5 s the assertion below fails the test instead of looping forever.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/**
 * apply hands back the view model, so the recent-apps value is read only after isLoading turns
 * false.
 */
fun AppManagerViewModel.loaded() = apply { waitUntil { !isLoading.value } }.recentApps.value
