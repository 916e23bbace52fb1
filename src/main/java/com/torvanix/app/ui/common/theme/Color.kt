package com.torvanix.app.ui.common.theme

import androidx.compose.ui.graphics.Color

/**
 * Brand colours; the scheme in Theme.kt maps these to Material roles.
 */
val TorvanixPurple = Color(0xFF332885)
val TorvanixPurpleDark = Color(0xFF231B5E)
val TorvanixPurpleLight = Color(0xFF5A4FB0)
val TorvanixGold = Color(0xFFFFD700)
val TorvanixRed = Color(0xFFFF4136)
val TorvanixGreen = Color(0xFF00A676)

val SurfaceWhite = Color(0xFFFFFFFF)
val OnSurface = Color(0xFF111111)
val OnSurfaceVariant = Color(0xFF4B5563)
val Outline = Color(0xFFD1D5DB)

/**
 * These "Dark" values are light tints for backgrounds and dark text for content.
 */
val DarkSurface = Color(0xFFF6F4FB)     // page background
val DarkCard = Color(0xFFF8F7FC)        // card / input surface
val DarkText = Color(0xFF1F173A)        // primary text
val DarkTextMuted = Color(0xFF615880)   // secondary text
val DarkTextDim = Color(0xFF8B84A5)     // tertiary / hint text

/**
 * Same value as TorvanixRed; keep them matched if failure should read as the error colour.
 */
val StatusFail = Color(0xFFFF4136)
