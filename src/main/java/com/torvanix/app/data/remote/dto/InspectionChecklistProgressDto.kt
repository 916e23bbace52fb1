/*
 * Holds a checklist's answer counts as Gson reads them; each count is zero when its key is absent,
 * and remaining is taken as sent, not derived from the other counts.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionChecklistProgressDto(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("answered") val answered: Int = 0,
    @SerializedName("passed") val passed: Int = 0,
    @SerializedName("failed") val failed: Int = 0,
    @SerializedName("na") val na: Int = 0,
    @SerializedName("remaining") val remaining: Int = 0
)
