/*
 * Sends an asset action for an inspection to the workspace repository; success carries no value,
 * so callers only learn whether the Result succeeded.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.AssetActionRequest
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class PostAssetActionUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    suspend operator fun invoke(
        inspectionId: Long,
        request: AssetActionRequest,
    ): Result<Unit> = repo.postAssetAction(inspectionId, request)
}
