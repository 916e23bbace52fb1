/*
 * Wraps local code entries, and codes defaults to an empty list when not passed.
 */
package com.torvanix.app.data.remote.dto

data class AhjLocalCodesResponse(
    val codes: List<AhjLocalCodeDto> = emptyList()
)
