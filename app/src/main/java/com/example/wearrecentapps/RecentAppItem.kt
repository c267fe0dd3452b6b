package com.example.wearrecentapps

import android.graphics.drawable.Drawable

/**
 * @data-class RecentAppItem
 * Representa la información visual completa de una aplicación activa o reciente.
 *
 * @param packageName El identificador de empaquetado en el dispositivo (ej: com.whatsapp)
 * @param appName Nombre en texto visualizado.
 * @param iconDrawable Icono renderizable almacenado como Drawable nativo de Android.
 * @param estimatedRamMb Consumo estimado en Megabytes de RAM por la app en reposo.
 * @param lastActiveFormatted Etiqueta de texto con el tiempo relativo de apertura (ej: "Hace 12 min").
 * @param lastTimeUsed Marca temporal en milisegundos desde epoch del último uso.
 */
data class RecentAppItem(
    val packageName: String,
    val appName: String,
    val iconDrawable: Drawable?,
    val estimatedRamMb: Int,
    val lastActiveFormatted: String,
    val lastTimeUsed: Long
)
