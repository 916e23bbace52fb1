/*
 * Renders the fixed word "Back" as a composable text label.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun IncidentBackLabel() {
    Text("Back")
}
