/*
 * Bundles an inspection header, session, and asset and system lists; the lists default to empty,
 * the header and session to null.
 */
package com.torvanix.app.data.model

data class RouteGraphResponse(
    val inspection: InspectionHeaderDto? = null,
    val session: PerformSessionDto? = null,
    val assets: List<RouteAssetDto> = emptyList(),
    val systems: List<RouteSystemDto> = emptyList(),
    val standaloneAssets: List<RouteAssetDto> = emptyList(),
)
