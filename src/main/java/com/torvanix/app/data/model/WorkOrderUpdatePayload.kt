package com.torvanix.app.data.model

// Request body for updating a single work order
data class WorkOrderUpdatePayload(
    val status: String?,
    val notes: String?,
    val completed_at: Long?
)
