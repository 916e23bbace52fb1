/*
 * Wraps the resources array, with an empty list as the constructor default.
 */
package com.torvanix.app.data.remote.dto

data class CareResourcesResponse(
    val resources: List<CareResourceDto> = emptyList()
)
