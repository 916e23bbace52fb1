/*
 * Wraps self-inspections in one list, empty by default when built in Kotlin.
 */
package com.torvanix.app.data.remote.dto

data class SelfInspectionListResponse(
    val inspections: List<SelfInspectionDto> = emptyList()
)
