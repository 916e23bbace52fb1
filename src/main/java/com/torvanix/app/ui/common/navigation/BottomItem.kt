/*
 * Describes one bottom-bar entry: the route it opens, its label and its icon.
 */
package com.torvanix.app.ui.common.navigation

import androidx.compose.ui.graphics.vector.ImageVector

internal data class BottomItem(
    val route: String,
    val label: String,
    val icon: ImageVector,
)
