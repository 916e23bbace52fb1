/*
 * Forwards an inspection completion request to the workspace repository and returns its Result
 * unchanged, so any failure arrives as a failed Result instead of being thrown here.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.CompleteInspectionRequest
import com.torvanix.app.data.model.CompleteInspectionResponse
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class CompleteInspectionUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    suspend operator fun invoke(
        inspectionId: Long,
        request: CompleteInspectionRequest,
    ): Result<CompleteInspectionResponse> = repo.complete(inspectionId, request)
}
