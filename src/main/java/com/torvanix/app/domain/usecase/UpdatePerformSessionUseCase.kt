/*
 * Saves the perform session state for an inspection, namely the selected asset and the route sort
 * mode, through the workspace repository.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.PerformSessionUpdateRequest
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class UpdatePerformSessionUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    /**
     * sortMode goes out as routeSortMode without checks, a null selectedAssetId is sent as it is,
     * and the repository's Result is returned directly.
     */
    suspend operator fun invoke(
        inspectionId: Long,
        selectedAssetId: Long?,
        sortMode: String,
    ): Result<Unit> =
        repo.updatePerformSession(
            inspectionId,
            PerformSessionUpdateRequest(
                selectedAssetId = selectedAssetId,
                routeSortMode = sortMode,
            ),
        )
}
