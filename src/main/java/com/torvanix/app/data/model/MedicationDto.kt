/*
 * Describes one stocked medication with its name, unit, quantity, optional expiration date and a
 * controlled-substance flag that defaults to false; Gson maps the snake_case JSON keys onto
 * camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class MedicationDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("medication_name") val medicationName: String,
    @SerializedName("unit_id") val unitId: String,
    val quantity: Int,
    @SerializedName("expiration_date") val expirationDate: String? = null,
    @SerializedName("controlled_substance") val controlledSubstance: Boolean = false
)
