package com.example.wearrecentapps

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Process
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * @file AppManagerViewModel.kt
 * @description Cerebro de la aplicación. Gestiona la consulta de aplicaciones abiertas 
 * en los últimos 45 minutos utilizando Android UsageStats y ActivityManager.
 */
class AppManagerViewModel(application: Application) : AndroidViewModel(application) {

    // Proveedor seguro de Contexto de la aplicación Wear OS
    private val context: Context = application.applicationContext
    private val packageManager: PackageManager = context.packageManager

    // ActivityManager es clave para consultar la RAM libre real del sistema y cerrar procesos
    internal val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // UsageStatsManager protegido para evitar crashes si el sistema falla o bloquea el servicio
    private val usageStatsManager: UsageStatsManager? =
        context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager

    // Lista reactiva de aplicaciones recientes filtradas e iconos cargados
    private val _recentApps = MutableStateFlow<List<RecentAppItem>>(emptyList())
    val recentApps: StateFlow<List<RecentAppItem>> = _recentApps.asStateFlow()

    // Estado de carga para mostrar indicadores (spinner)
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // Estado que informa si estamos habilitados para leer la pestaña de Usage Access
    // Usamos true como valor inicial por defecto hasta la primera comprobación real.
    private val _hasUsageStatsPermission = MutableStateFlow(true)
    val hasUsageStatsPermission: StateFlow<Boolean> = _hasUsageStatsPermission.asStateFlow()

    // RAM libre real actual consultada al sistema
    private val _freeRamMb = MutableStateFlow(0)
    val freeRamMb: StateFlow<Int> = _freeRamMb.asStateFlow()

    // Conjunto de paquetes que el usuario ha cerrado manualmente en esta sesión
    private val dismissedPackages: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    // Lista negra de paquetes del sistema o launchers que no queremos mostrar
    private val systemPackageBlacklist = setOf(
        "android",
        "com.android.systemui",
        "com.google.android.wearable.sysui",
        "com.google.android.gms",
        "com.google.android.gsf",
        "com.xiaomi.wearos.launcher",
        "com.xiaomi.wearos.settings",
        context.packageName // Nos excluimos a nosotros mismos
    )

    /**
     * This block must stay below the property declarations: property initializers and init run in
     * source order, so refreshPermissionAndApps needs context, the managers and the flows already
     * set.
     */
    init {
        // Comprobamos permisos y consultamos aplicaciones nada más arrancar
        refreshPermissionAndApps()
    }

    /**
     * Comprueba de forma segura vía AppOpsManager si tenemos acceso al uso de la app en Usage Access.
     */
    private fun checkUsageStatsPermission(): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT and MODE_IGNORED both read as no
        // access.
        val mode = appOpsManager.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Estimador del impacto en RAM que tiene cada aplicación en segundo plano, según su nombre de paquete.
     */
    private fun estimateAppMemory(packageName: String): Int {
        return when {
            // The first matching branch wins and matching is case-sensitive. For example,
            // "com.example.videomap" gets 160 because "map" is checked before "video".
            packageName.contains("map") || packageName.contains("navigation") -> 160
            packageName.contains("strava") || packageName.contains("fitness") -> 135
            packageName.contains("music") || packageName.contains("spotify") -> 110
            packageName.contains("telegram") || packageName.contains("whatsapp") -> 90
            packageName.contains("youtube") || packageName.contains("video") -> 120
            else -> 65
        }
    }

    /**
     * Recupera las aplicaciones con actividad reciente de usuario combinando Usage Stats y RunningAppProcesses
     */
    internal fun fetchActiveUserApps(): List<RecentAppItem> {
        val endTime = System.currentTimeMillis()
        val startTime = endTime - 1000L * 60 * 60 // Ventana de consulta de 1 hora para UsageStats
        
        // Solo cuentan las apps usadas en los últimos 45 minutos
        val forcedThreshold = endTime - 1000L * 60 * 45

        // Conjunto que agrupará los paquetes y su último milisegundo de tiempo en uso
        val activePackagesMap = mutableMapOf<String, Long>()

        // 1. USAGE STATS: Extraemos registro oficial de las apps con tiempo en primer plano mayor que cero
        if (usageStatsManager != null && _hasUsageStatsPermission.value) {
            try {
                val usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_BEST,
                    startTime,
                    endTime
                )
                for (stats in usageStatsList) {
                    // The query covers one hour, but only packages used in the last 45 minutes
                    // with foreground time above zero are kept.
                    if (stats.lastTimeUsed > forcedThreshold && stats.totalTimeInForeground > 0) {
                        activePackagesMap[stats.packageName] = stats.lastTimeUsed
                    }
                }
            } catch (e: Exception) {
                // Capturamos fallos de integridad de la API
            }
        }

        // 2. SCAN EN VIVO DE ACTIVITY MANAGER: Extraemos los procesos que el SO mantiene vivos
        try {
            val runningProcesses = activityManager.runningAppProcesses
            if (runningProcesses != null) {
                for (processInfo in runningProcesses) {
                    val packageList = processInfo.pkgList ?: continue
                    for (pkgName in packageList) {
                        // Usage-stats timestamps win. A package found only as a live process gets
                        // endTime, so it sorts first and shows "Hace 1 min".
                        if (!activePackagesMap.containsKey(pkgName)) {
                            activePackagesMap[pkgName] = endTime // Procesos vivos = actividad de último segundo
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Fallback de escaneo de procesos
        }

        val sortedList = mutableListOf<RecentAppItem>()

        // Filtrado final: Filtramos paquetes de sistema y comprobamos integridad de todos sus iconos e instalación
        for ((pkgName, actTime) in activePackagesMap) {
            // Supresiones y filtros exigidos
            if (systemPackageBlacklist.contains(pkgName)) continue
            // Dismissed packages are skipped here, even when usage stats or a live process reports
            // them.
            if (dismissedPackages.contains(pkgName)) continue

            try {
                // Only NameNotFoundException is caught here. Packages uninstalled since the scan
                // are dropped silently.
                val appInfo = packageManager.getApplicationInfo(pkgName, 0)
                
                // Banderas base: Ignoramos apps del sistema, incluidas las del sistema actualizadas
                val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                val isUpdatedSystemApp = (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0

                // Debemos asegurarnos de que exista un Launch Intent (que sea accesible por el usuario)
                if (!isSystemApp && !isUpdatedSystemApp && packageManager.getLaunchIntentForPackage(pkgName) != null) {
                    val label = packageManager.getApplicationLabel(appInfo).toString()
                    
                    val icon = try {
                        packageManager.getApplicationIcon(appInfo)
                    } catch (e: Throwable) {
                        null // Fallback de carga de icono protegido
                    }

                    val ramMb = estimateAppMemory(pkgName)
                    val formattedTime = formatTimeDiff(endTime - actTime)

                    sortedList.add(
                        RecentAppItem(
                            packageName = pkgName,
                            appName = label,
                            iconDrawable = icon,
                            estimatedRamMb = ramMb,
                            lastActiveFormatted = formattedTime,
                            lastTimeUsed = actTime
                        )
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                continue // Ignoramos paquetes que ya han sido eliminados del OS
            }
        }

        // Ordenar de más reciente a más antiguo
        return sortedList.sortedByDescending { it.lastTimeUsed }
    }

    private fun formatTimeDiff(diffMs: Long): String {
        // Integer division truncates. 125000 ms gives 2 min. 0 or 1 min both show "Hace 1 min".
        // 150 min shows "Hace 2 h".
        val minutes = (diffMs / 1000 / 60).toInt()
        return when {
            minutes <= 1 -> "Hace 1 min"
            minutes < 60 -> "Hace $minutes min"
            else -> "Hace ${minutes / 60} h"
        }
    }

    /**
     * Consulta de forma nativa la RAM disponible real del dispositivo en MB.
     */
    internal fun updateFreeRam() {
        try {
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)
            // availMem is in bytes. For example, 524288000 / 1048576 = 500 MB.
            val freeMb = (memInfo.availMem / (1024 * 1024)).toInt()
            _freeRamMb.value = freeMb
        } catch (e: Exception) {
            _freeRamMb.value = 0
        }
    }

    /**
     * Mata todos los procesos en segundo plano de las aplicaciones listadas en pantalla.
     */
    fun closeAllApps() {
        // Take the snapshot before clearing the flow, because the kill loop below runs on it after
        // the list is emptied.
        val appsToKill = _recentApps.value
        
        // Vaciamos las tarjetas de inmediato en el Compose por reactividad instantánea
        for (app in appsToKill) {
            // Dismissed packages stay out of every later fetch, even while their processes still
            // run, until refreshAll clears the set.
            dismissedPackages.add(app.packageName)
        }
        _recentApps.value = emptyList()

        // The kill calls run on the IO dispatcher, off the main thread. A failure on one package
        // does not stop the rest.
        viewModelScope.launch(Dispatchers.IO) {
            for (app in appsToKill) {
                try {
                    // Mata el proceso registrado en el OS
                    activityManager.killBackgroundProcesses(app.packageName)
                } catch (e: Throwable) {
                    // Se ignoran los fallos al cerrar un proceso concreto
                }
            }
            // The pause gives the system time to free the killed processes' memory before availMem
            // is read again.
            delay(700) // Espera antes de volver a consultar la RAM
            updateFreeRam() // Reconsultar la RAM libre
        }
    }

    /**
     * Cierra los procesos en segundo plano de una sola tarjeta.
     */
    fun closeApp(packageName: String) {
        dismissedPackages.add(packageName)
        // The card is removed at once. The kill and the RAM update follow asynchronously.
        _recentApps.value = _recentApps.value.filter { it.packageName != packageName }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                activityManager.killBackgroundProcesses(packageName)
            } catch (e: Throwable) { }
            delay(600)
            updateFreeRam()
        }
    }

    /**
     * Ejecuta la consulta asíncrona directa de las apps recientes.
     */
    fun loadRecentRunningApps() {
        viewModelScope.launch {
            _isLoading.value = true
            // The query runs on IO. The flows are then written back on the launching dispatcher.
            val apps = withContext(Dispatchers.IO) {
                fetchActiveUserApps()
            }
            _recentApps.value = apps
            updateFreeRam()
            _isLoading.value = false
        }
    }

    /**
     * Abre el menú de Usage Access (Uso de la app) de Android, o los Ajustes generales si no está disponible.
     */
    fun openUsageAccessSettings(context: android.content.Context) {
        val intents = listOf(
            Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS),
            Intent(android.provider.Settings.ACTION_SETTINGS)
        )
        
        for (intent in intents) {
            try {
                // NEW_TASK is needed because the given context may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                return
            } catch (e: Exception) {
                // If the usage-access screen cannot be started, the general settings screen is
                // tried. If both fail, nothing opens.
                continue
            }
        }
    }

    /**
     * Forzar recarga completa olvidando las apps cerradas manualmente.
     */
    fun refreshAll() {
        // Clearing the set lets manually closed apps show up again in the reload.
        dismissedPackages.clear()
        loadRecentRunningApps()
    }

    /**
     * Recarga el estado de permisos y, si hay acceso, las apps recientes.
     */
    fun refreshPermissionAndApps() {
        val hasPerm = checkUsageStatsPermission()
        _hasUsageStatsPermission.value = hasPerm
        // Free RAM is refreshed even without permission. The app list is loaded only when access
        // is granted.
        updateFreeRam()
        if (hasPerm) {
            loadRecentRunningApps()
        }
    }
}
