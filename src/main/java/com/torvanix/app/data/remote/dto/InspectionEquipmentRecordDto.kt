/*
 * Holds one equipment record decoded by Gson. The id is kept as a raw JsonElement so that a
 * numeric id and a string id both decode, and idString turns either into text for callers.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class InspectionEquipmentRecordDto(
    @SerializedName("id") val id: JsonElement? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("equipment_name") val equipmentName: String? = null,
    @SerializedName("equipment_type") val equipmentType: String? = null,
    @SerializedName("equipment_type_key") val equipmentTypeKey: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null,
    @SerializedName("manufacturer") val manufacturer: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("location_description") val locationDescription: String? = null,
) {
    /**
     * Returns null when the field is absent or is a JSON null.
     */
    fun idString(): String? {
        val rawId = id ?: return null
        if (rawId.isJsonNull) return null
        // A primitive gives its plain string form, so 42 gives "42" and a string gives its text
        // without quotes.
        return if (rawId.isJsonPrimitive) {
            rawId.asJsonPrimitive.asString
        } else {
            // An object or array falls back to its serialized JSON text.
            rawId.toString()
        }
    }
}
