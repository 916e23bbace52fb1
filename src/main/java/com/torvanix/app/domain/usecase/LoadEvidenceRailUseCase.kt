/*
 * Fetches the evidence for one inspection through the workspace repository and passes the
 * repository's Result straight to the caller.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.EvidenceResponse
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class LoadEvidenceRailUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    suspend operator fun invoke(inspectionId: Long): Result<EvidenceResponse> =
        repo.loadEvidence(inspectionId)
}
