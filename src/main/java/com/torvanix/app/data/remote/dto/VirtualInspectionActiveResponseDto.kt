/*
 * Wraps a list of VirtualInspectionSessionDto sessions, which defaults to an empty list.
 */
package com.torvanix.app.data.remote.dto

data class VirtualInspectionActiveResponseDto(
    val sessions: List<VirtualInspectionSessionDto> = emptyList(),
)
