/*
 * Holds an investigation case record from JSON. SerializedName maps the snake_case keys onto
 * camelCase properties. The address may be null, and the cause classification defaults to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class InvestigationDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    // Using the snake_case backend fields
    @SerializedName("case_number") val caseNumber: String,
    val address: String?,
    @SerializedName("date_opened") val dateOpened: String,
    val status: String,
    @SerializedName("cause_classification") val causeClassification: String? = null
)
