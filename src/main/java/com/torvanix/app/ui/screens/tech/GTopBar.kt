package com.torvanix.app.ui.screens.tech

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** A plain top app bar showing the screen title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GTopBar(title: String) {
    TopAppBar(title = { Text(title) })
}
