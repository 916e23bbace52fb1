/*
 * Describes an equipment record handled with Gson, where each @SerializedName binds a snake_case
 * JSON key such as serial_number or next_due_date to a camelCase property. Every property is
 * nullable and defaults to null, so a key missing from the JSON leaves its property null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * id is kept as a raw JsonElement rather than a fixed type, so it can hold a JSON number or a
 * string; readers must convert it themselves.
 */
data class EquipmentDto(
    val id              : JsonElement? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("equipment_type")
    val type            : String?  = null,
    val manufacturer    : String?  = null,
    val model           : String?  = null,
    @SerializedName("serial_number")
    val serialNumber    : String?  = null,
    @SerializedName("location")
    val location        : String?  = null,
    @SerializedName("barcode")
    val barcode         : String?  = null,
    @SerializedName("notes")
    val notes           : String?  = null,
    @SerializedName("last_inspection_date")
    val lastInspectionDate: String? = null,
    @SerializedName("next_due_date")
    val nextDueDate     : String?  = null
)
