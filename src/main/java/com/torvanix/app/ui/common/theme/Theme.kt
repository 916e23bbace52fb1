/*
 * Maps the app's named colours onto a Material 3 light colour scheme and passes it, with
 * TorvanixTypography, to MaterialTheme for any composable content wrapped in TorvanixTheme.
 */
package com.torvanix.app.ui.common.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Built once as a light scheme only; surface, surfaceVariant and background are all SurfaceWhite,
 * so these roles look alike.
 */
private val TorvanixColorScheme = lightColorScheme(
    primary = TorvanixPurple,
    onPrimary = SurfaceWhite,
    primaryContainer = TorvanixPurpleLight,
    onPrimaryContainer = SurfaceWhite,
    secondary = TorvanixGold,
    onSecondary = OnSurface,
    tertiary = TorvanixGreen,
    onTertiary = SurfaceWhite,
    error = TorvanixRed,
    onError = SurfaceWhite,
    background = SurfaceWhite,
    onBackground = OnSurface,
    surface = SurfaceWhite,
    onSurface = OnSurface,
    surfaceVariant = SurfaceWhite,
    onSurfaceVariant = OnSurfaceVariant,
    outline = Outline,
)

@Composable
fun TorvanixTheme(content: @Composable () -> Unit) {
    // Every screen inside this wrapper takes these colours and TorvanixTypography.
    MaterialTheme(
        colorScheme = TorvanixColorScheme,
        typography = TorvanixTypography,
        content = content
    )
}
