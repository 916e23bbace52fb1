/*
 * Describes one equipment record read from JSON, with SerializedName mapping snake_case keys onto
 * camelCase properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; install and inspection dates stay raw strings, since this class does no
 * date parsing.
 */
data class MobileEquipmentDto(
    val id: Int,
    val barcode: String?,
    val manufacturer: String?,
    val model: String?,
    @SerializedName("serial_number") val serialNumber: String?,
    val type: String?,
    @SerializedName("install_date") val installDate: String?,
    @SerializedName("last_inspection_date") val lastInspectionDate: String?,
    @SerializedName("next_inspection_due") val nextInspectionDue: String?,
    val status: String?,
    @SerializedName("location_description") val locationDescription: String?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("customer_address") val customerAddress: String?
)
