/*
 * Wraps one remote response's list of inspection records, defaulting to empty.
 */
package com.torvanix.app.data.remote.dto

data class ApparatusInspectionListResponse(
    val inspections: List<ApparatusInspectionRecordDto> = emptyList()
)
