/*
 * Provides composable lambdas that draw the Material Logout icon, with the content description
 * "Sign out" for accessibility services.
 */
package com.torvanix.app.ui.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Sign-out icons shown by the dashboard screens.
internal val signOutIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Logout, contentDescription = "Sign out")
}

/**
 * Draws the same icon as signOutIcon, but is a separate lambda object.
 */
internal val secondarySignOutIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Logout, contentDescription = "Sign out")
}
