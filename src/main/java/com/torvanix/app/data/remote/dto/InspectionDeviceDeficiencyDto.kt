/*
 * Holds one deficiency linked to a device and an inspection, as Gson reads it; every field is
 * nullable and is null when its key is absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionDeviceDeficiencyDto(
    val id: Int? = null,
    @SerializedName("linked_deficiency_id") val linkedDeficiencyId: Int? = null,
    @SerializedName("device_id") val deviceId: Int? = null,
    @SerializedName("inspection_id") val inspectionId: Int? = null,
    @SerializedName("deficiency_type") val deficiencyType: String? = null,
    val severity: String? = null,
    val description: String? = null,
    @SerializedName("corrective_action") val correctiveAction: String? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("code_reference") val codeReference: String? = null,
    val status: String? = null,
    val resolved: Boolean? = null
)
