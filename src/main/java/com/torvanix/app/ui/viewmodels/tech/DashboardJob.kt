package com.torvanix.app.ui.viewmodels.tech

/** A job as shown on the dashboard list. */
data class DashboardJob(
    val id: String,
    val serverId: Int?,
    val customerId: String?,
    val customerName: String,
    val customerAddress: String?,
    val jobType: String,
    val timeWindow: String?,
    val status: String
)
