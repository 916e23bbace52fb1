package com.torvanix.app.data.model

/**
 * Keys are camelCase, as for DeficiencyRequest and the map the glasses flow posts to the same
 * items path. Only assetId and result are required; Gson leaves null fields out of the body.
 */
data class InspectionItemRequest(
    val assetId: Long,
    val checklistItemId: Long? = null,
    val result: String,
    val notes: String? = null,
    val measurement: String? = null,
    val measurementUnit: String? = null,
)
