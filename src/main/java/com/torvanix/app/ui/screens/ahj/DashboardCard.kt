/*
 * Describes one clickable dashboard tile; its subtitle is optional and it is not urgent unless
 * set.
 */
package com.torvanix.app.ui.screens.ahj

data class DashboardCard(
    val title: String,
    val value: String,
    val subtitle: String? = null,
    val urgent: Boolean = false,
    val onClick: () -> Unit,
)
