/*
 * Shows a top app bar titled "Incident Command"; it opts in because TopAppBar is an experimental
 * API.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncidentCommandTopBar() {
    TopAppBar(title = { Text("Incident Command") })
}
