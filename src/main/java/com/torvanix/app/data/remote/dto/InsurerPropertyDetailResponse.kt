/*
 * Wraps one insurer property, which is null when none is supplied.
 */
package com.torvanix.app.data.remote.dto

data class InsurerPropertyDetailResponse(
    val property: InsurerPropertyDto? = null
)
