/*
 * Holds one stored composable lambda that draws the Close icon with the content description
 * "Dismiss".
 */
package com.torvanix.app.ui.screens.glasses

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsGlassesLiveViewScreenKt {
    internal val `lambda$_1203438239`: @Composable () -> Unit = {
        Icon(Icons.Default.Close, "Dismiss")
    }
}
