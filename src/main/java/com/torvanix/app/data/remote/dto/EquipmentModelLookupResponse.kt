/*
 * Lookup result where absent keys leave found false and model and models null.
 */
package com.torvanix.app.data.remote.dto

data class EquipmentModelLookupResponse(
    val found: Boolean = false,
    val model: EquipmentModelDto? = null,
    val models: List<EquipmentModelDto>? = null
)
