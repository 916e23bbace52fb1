/*
 * Holds a placeholder composable for when no inspection is open. It is a full-size box with 24 dp
 * padding that centres a hint in the theme's muted body text.
 */
package com.torvanix.app.ui.common.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda is stored once in a val, so every caller reuses the same instance, while its colours
 * and type follow whichever MaterialTheme encloses the call.
 */
internal object ComposableSingletons {
    /** Placeholder shown when no inspection is open. */
    val noInspectionPlaceholder: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                contentAlignment = Alignment.Center
            ) { Text(text = "Open an inspection from Schedule.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }
        }
}
