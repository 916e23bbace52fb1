/*
 * Links a medication id to a Long timestamp for a single log entry.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class MedicationLogDto(
    val id: Int,
    @SerializedName("medication_id") val medicationId: Int,
    val timestamp: Long
)
