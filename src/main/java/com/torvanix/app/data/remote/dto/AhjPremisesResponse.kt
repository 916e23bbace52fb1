/*
 * Wraps a list of premises records, and the list is empty when the constructor omits it.
 */
package com.torvanix.app.data.remote.dto

data class AhjPremisesResponse(
    val premises: List<AhjPremisesDto> = emptyList()
)
