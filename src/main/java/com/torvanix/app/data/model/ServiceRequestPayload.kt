/*
 * Describes one service request on a building, with an optional contractor.
 */
package com.torvanix.app.data.model

/**
 * building_id has no default, so callers must pass it explicitly even when it is null.
 */
data class ServiceRequestPayload(
    val building_id: Int?,
    val description: String,
    val urgency: String,
    val contractor_id: Int? = null
)
