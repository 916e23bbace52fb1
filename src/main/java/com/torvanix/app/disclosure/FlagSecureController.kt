package com.torvanix.app.disclosure

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Applies FLAG_SECURE to the current window when the sensitivity requires protection
 * (protectionsFor(level).flagSecure == true). Releases the flag on dispose or
 * when the level or activity changes.
 */
@Composable
fun FlagSecureController(level: Sensitivity) {
    val context = LocalContext.current
    val activity = remember(context) { findActivity(context) }
    val protections = protectionsFor(level)
    // On a key change the old effect is disposed, releasing its claim, before the new one
    // acquires, keeping acquires and releases paired.
    DisposableEffect(level, activity) {
        if (protections.flagSecure && activity != null) {
            FlagSecureRefCount.acquire(activity)
            onDispose { FlagSecureRefCount.release(activity) }
        } else {
            // An empty onDispose is required; nothing was acquired, so nothing may be released.
            onDispose {}
        }
    }
}

private fun findActivity(context: Context): Activity? {
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
