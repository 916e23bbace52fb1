/*
 * Gson-mapped wrapper for the "equipment_types" list, which defaults to empty when the key is
 * absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class EquipmentTypesResponse(
    @SerializedName("equipment_types") val equipmentTypes: List<EquipmentTypeDto> = emptyList()
)
