/*
 * Carries one self-inspection deficiency; only description is required, and Gson maps photo_keys
 * and request_work_order to camelCase properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SelfInspectionDeficiencyDto(
    val description: String,
    val severity: String? = null,
    val location: String? = null,
    val notes: String? = null,
    @SerializedName("photo_keys") val photoKeys: List<String>? = null,
    @SerializedName("request_work_order") val requestWorkOrder: Boolean = false
)
