/*
 * Delegates photo capture to the glasses provider, returning its bitmap or null.
 */
package com.torvanix.app.ui.screens.glasses

import android.graphics.Bitmap
import com.torvanix.app.glasses.provider.GlassesProvider

internal suspend fun capturePhotoForDiagnostics(provider: GlassesProvider): Bitmap? =
    provider.capturePhoto()
