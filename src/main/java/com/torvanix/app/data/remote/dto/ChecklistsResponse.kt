package com.torvanix.app.data.remote.dto

/** Response wrapper for a list of checklists */
data class ChecklistsResponse(
    val checklists: List<ChecklistDto> = emptyList()
)
