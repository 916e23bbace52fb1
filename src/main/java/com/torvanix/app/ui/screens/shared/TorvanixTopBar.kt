package com.torvanix.app.ui.screens.shared

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** Plain top app bar showing [title]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorvanixTopBar(title: String) {
    TopAppBar(title = { Text(title) })
}
