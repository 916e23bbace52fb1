/*
 * Holds one hydrant record from JSON, mapping snake_case keys onto camelCase properties through
 * SerializedName.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, tenantId, hydrantIdNumber, flowClass and status have no default, so Kotlin callers must
 * pass them.
 */
data class HydrantDto(
    val id: Int,
    @SerializedName("tenant_id")
    val tenantId: Int,
    @SerializedName("hydrant_id_number")
    val hydrantIdNumber: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    @SerializedName("install_date")
    val installDate: String? = null,
    @SerializedName("flow_class")
    val flowClass: String,
    val status: String
)
