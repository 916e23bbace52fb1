/*
 * Maps the server's reply to an inspection submit from snake_case JSON keys, with every field
 * nullable and defaulted.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class MobileInspectionSubmitResponse(
    val success: Boolean? = null,
    @SerializedName("inspection_id") val inspectionId: String? = null,
    @SerializedName("deficiencies_created") val deficienciesCreated: Int? = 0,
    @SerializedName("premises_status_changed") val premisesStatusChanged: Boolean? = false,
)
