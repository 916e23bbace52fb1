package com.torvanix.app.util

/**
 * Turns a snake_case or kebab-case key into a title-cased label, e.g. "fire_alarm" becomes
 * "Fire Alarm". A null or blank key gives [fallback].
 */
fun String?.toUiLabel(fallback: String): String {
    val words = this.orEmpty().split('_', '-', ' ').filter { it.isNotBlank() }
    if (words.isEmpty()) return fallback
    return words.joinToString(" ") { w -> w.replaceFirstChar { it.uppercaseChar() } }
}
