/*
 * Wraps the equipment array; constructing it in Kotlin without arguments yields an empty list.
 */
package com.torvanix.app.data.model

data class EquipmentListResponseDto(
    val equipment: List<EquipmentDto> = emptyList()
)
