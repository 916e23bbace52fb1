/*
 * Wraps a model list that defaults to empty when built without arguments.
 */
package com.torvanix.app.data.remote.dto

data class EquipmentModelsResponse(
    val models: List<EquipmentModelDto> = emptyList()
)
