/*
 * Request body for a technician swap, sent with snake_case JSON keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only inspectionId and swapType have no default, and neither customerEquipmentId nor loanerId is
 * required by this class.
 */
data class TechSwapRequest(
    @SerializedName("inspection_id")
    val inspectionId: Long,
    @SerializedName("customer_equipment_id")
    val customerEquipmentId: String? = null,
    @SerializedName("loaner_id")
    val loanerId: String? = null,
    @SerializedName("swap_type")
    val swapType: String,
    @SerializedName("customer_unit_serial")
    val customerUnitSerial: String? = null,
    @SerializedName("customer_unit_location")
    val customerUnitLocation: String? = null,
    val reason: String? = null,
    val notes: String? = null,
)
