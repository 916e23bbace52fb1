/*
 * Describes one building as JSON exchanged through Gson, with snake_case keys mapped onto Kotlin
 * properties by @SerializedName.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only name and address lack defaults, so Kotlin callers must always pass them; the two counts
 * default to 0 rather than null, and every other field is nullable and defaults to null.
 */
data class BuildingDto(
    val id: Int? = null,
    val name: String,
    val address: String,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    @SerializedName("property_type") val propertyType: String? = null,
    @SerializedName("occupancy_type") val occupancyType: String? = null,
    val sqft: Int? = null,
    val floors: Int? = null,
    @SerializedName("compliance_status") val complianceStatus: String? = null,
    @SerializedName("last_inspection_date") val lastInspectionDate: String? = null,
    @SerializedName("next_inspection_due") val nextInspectionDue: String? = null,
    @SerializedName("open_deficiency_count") val openDeficiencyCount: Int = 0,
    @SerializedName("equipment_count") val equipmentCount: Int = 0,
    @SerializedName("subscription_tier") val subscriptionTier: String? = null
)
