/*
 * Loads one asset within an inspection's workspace; both ids go to the repository as given, and
 * its Result comes back unchanged.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.WorkspaceAssetResponse
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class LoadWorkspaceAssetUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    suspend operator fun invoke(inspectionId: Long, assetId: Long): Result<WorkspaceAssetResponse> =
        repo.loadWorkspaceAsset(inspectionId, assetId)
}
