/*
 * Wraps the auto-mirrored back arrow in an IconButton that calls onClick. The arrow flips in
 * right-to-left layouts, and screen readers announce it as "Back".
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Back arrow for a top bar's navigation icon. */
@Composable
fun BackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}
