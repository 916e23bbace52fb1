/*
 * Holds a list of inspections, which is empty when none is given.
 */
package com.torvanix.app.data.model

data class InspectionListResponseDto(
    val inspections: List<InspectionDto> = emptyList()
)
