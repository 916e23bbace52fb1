/*
 * Suspends until the drawer has opened, by delegating to DrawerState.open.
 */
package com.torvanix.app.ui.screens.tech.inspection

import androidx.compose.material3.DrawerState

private suspend fun DrawerState.openDrawer() = open()
