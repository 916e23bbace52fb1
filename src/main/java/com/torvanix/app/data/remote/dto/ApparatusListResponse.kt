/*
 * Wraps one remote response's list of apparatus entries, defaulting to empty.
 */
package com.torvanix.app.data.remote.dto

data class ApparatusListResponse(
    val apparatus: List<ApparatusDto> = emptyList()
)
