/*
 * Holds one equipment record as Gson maps it from the quick-start API, and turns its optional
 * fields into text for display. The JSON id may be a number or a string, so idString normalizes
 * it; displayName uses that id as its last fallback.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class QuickStartEquipmentDto(
    val id: JsonElement? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("service_address_id") val serviceAddressId: Int? = null,
    @SerializedName("equipment_name") val equipmentName: String? = null,
    @SerializedName("equipment_type") val equipmentType: String? = null,
    @SerializedName("equipment_type_key") val equipmentTypeKey: String? = null,
    @SerializedName("equipment_type_display_name") val equipmentTypeDisplayName: String? = null,
    val manufacturer: String? = null,
    val model: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null,
    val location: String? = null,
    @SerializedName("location_description") val locationDescription: String? = null
) {
    // Primitive id as text; null, non-primitive or blank ids give null.
    val idString: String?
        get() {
            // A numeric id 42 and a string id "42" both become "42"; objects and arrays give null.
            val raw = if (id != null && !id.isJsonNull && id.isJsonPrimitive) {
                id.asJsonPrimitive.asString
            } else {
                null
            }
            return raw?.takeIf { it.isNotBlank() }
        }

    /**
     * Elvis skips only nulls, so a blank equipmentName is shown as it is; with every name field
     * null and id 7 the result is "Asset 7".
     */
    val displayName: String
        get() = equipmentName
            ?: equipmentTypeDisplayName
            ?: equipmentType
            ?: equipmentTypeKey
            ?: idString?.let { "Asset $it" }
            ?: "Asset"

    /**
     * A non-null locationDescription wins over location even when blank, and is then filtered out;
     * for example, location "Roof", model "X2" and serial "9" give "Roof - X2 - SN 9".
     */
    val detail: String
        get() = listOfNotNull(
            locationDescription ?: location,
            manufacturer,
            model,
            serialNumber?.let { "SN $it" }
        )
            .filter { it.isNotBlank() }
            .joinToString(" - ")
}
