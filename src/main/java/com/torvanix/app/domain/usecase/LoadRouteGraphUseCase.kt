/*
 * Fetches the route graph of one inspection from the workspace repository, returning that call's
 * Result with no further processing.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.RouteGraphResponse
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class LoadRouteGraphUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    suspend operator fun invoke(inspectionId: Long): Result<RouteGraphResponse> =
        repo.loadRouteGraph(inspectionId)
}
