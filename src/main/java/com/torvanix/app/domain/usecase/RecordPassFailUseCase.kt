package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.InspectionItemRequest
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

/**
 * Records a pass / fail checklist response for an inspection item.
 */
class RecordPassFailUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    /**
     * The request reaches the repository unmodified, so any checks on the item belong to the
     * caller or the repository.
     */
    suspend operator fun invoke(
        inspectionId: Long,
        request: InspectionItemRequest,
    ): Result<Unit> =
        repo.recordItem(inspectionId, request)
}
