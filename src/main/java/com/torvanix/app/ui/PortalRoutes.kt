package com.torvanix.app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.torvanix.app.ui.common.navigation.BottomItem

internal val CUSTOMER_BAR: List<BottomItem> = emptyList()

internal fun NavGraphBuilder.portalRoutes(nav: NavHostController) {
}
