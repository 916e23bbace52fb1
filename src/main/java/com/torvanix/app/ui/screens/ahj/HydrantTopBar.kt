package com.torvanix.app.ui.screens.ahj

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.torvanix.app.data.local.entity.HydrantEntity

/** Top bar of the hydrant detail screen; a hydrant not yet in the list shows "Hydrant". */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HydrantTopBar(hydrant: HydrantEntity?) {
    TopAppBar(title = { Text(hydrant?.hydrant_id_number ?: "Hydrant") })
}
