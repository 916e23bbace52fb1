/*
 * Wraps the insurer deficiency list, which defaults to empty rather than null.
 */
package com.torvanix.app.data.remote.dto

data class InsurerDeficienciesResponse(
    val deficiencies: List<InsurerDeficiencyDto> = emptyList()
)
