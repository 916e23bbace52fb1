/*
 * Suspends until the drawer has closed, by delegating to DrawerState.close.
 */
package com.torvanix.app.ui.screens.tech.inspection

import androidx.compose.material3.DrawerState

private suspend fun DrawerState.closeDrawer() = close()
