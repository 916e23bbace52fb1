package com.torvanix.app.data.remote.dto

/**
 * Deficiencies defaults to an empty list, so a missing key yields no entries.
 */
data class AhjDeficienciesResponse(
    val deficiencies: List<AhjDeficiencyDto> = emptyList()
)
