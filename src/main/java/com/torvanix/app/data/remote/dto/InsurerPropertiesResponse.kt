/*
 * Wraps a list of insurer properties, defaulting to an empty list rather than null.
 */
package com.torvanix.app.data.remote.dto

data class InsurerPropertiesResponse(
    val properties: List<InsurerPropertyDto> = emptyList()
)
