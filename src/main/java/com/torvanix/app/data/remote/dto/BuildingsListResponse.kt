/*
 * Wraps a JSON response whose buildings array holds BuildingDto entries.
 */
package com.torvanix.app.data.remote.dto

data class BuildingsListResponse(
    val buildings: List<BuildingDto> = emptyList()
)
