/*
 * Wraps a list of violations; building it without one gives an empty list.
 */
package com.torvanix.app.data.remote.dto

data class AhjViolationsResponse(
    val violations: List<AhjViolationDto> = emptyList()
)
