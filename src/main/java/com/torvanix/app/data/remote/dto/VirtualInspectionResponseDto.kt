/*
 * Groups a session with its participants, which default to an empty list.
 */
package com.torvanix.app.data.remote.dto

data class VirtualInspectionResponseDto(
    val session: VirtualInspectionSessionDto? = null,
    val participants: List<VirtualInspectionParticipantDto> = emptyList()
)
