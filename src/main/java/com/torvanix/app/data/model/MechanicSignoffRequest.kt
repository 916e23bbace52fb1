/*
 * Pairs a mechanic's signature with optional repair notes, which Gson writes under snake_case
 * keys.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class MechanicSignoffRequest(
    @SerializedName("mechanic_signature") val mechanicSignature: String,
    @SerializedName("repair_notes") val repairNotes: String? = null
)
