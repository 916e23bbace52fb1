package com.torvanix.app.ui.dashboard

/** A dashboard section with a title and a subtitle. */
data class DashboardSection(
    val title: String,
    val subtitle: String,
)
