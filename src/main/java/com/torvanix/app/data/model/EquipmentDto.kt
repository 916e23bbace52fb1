/*
 * Gson reads one equipment record into this class; id and customerId are strings while tenantId is
 * an Int, and every field after customerId is nullable.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class EquipmentDto(
    val id: String,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("equipment_type") val equipmentType: String?,
    @SerializedName("equipment_name") val equipmentName: String?,
    val manufacturer: String?,
    val model: String?,
    @SerializedName("serial_number") val serialNumber: String?,
    val barcode: String?,
    val location: String?,
    @SerializedName("next_inspection_due") val nextInspectionDue: String?
)
