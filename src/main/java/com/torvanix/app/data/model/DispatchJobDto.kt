/*
 * Carries one dispatch job parsed from JSON; @SerializedName maps snake_case keys like
 * assigned_tech_id onto camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the two milo fields have defaults, both null.
 */
data class DispatchJobDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("customer_name") val customerName: String?,
    val address: String?,
    @SerializedName("assigned_tech_id") val assignedTechId: Int?,
    val status: String,
    val priority: String,
    @SerializedName("milo_suggestion") val miloSuggestion: Int? = null,
    @SerializedName("milo_reason") val miloReason: String? = null,
)
