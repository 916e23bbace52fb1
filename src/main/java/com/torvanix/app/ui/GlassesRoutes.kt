package com.torvanix.app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

internal fun NavGraphBuilder.glassesRoutes(nav: NavHostController) {
}
