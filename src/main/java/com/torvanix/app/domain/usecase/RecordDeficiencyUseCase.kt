/*
 * Turns a deficiency entered for an inspection into a request for the workspace repository and
 * reports only whether recording succeeded.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.DeficiencyRequest
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class RecordDeficiencyUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    /**
     * A null or blank description falls back to the title, so "  " with title "Leak" sends "Leak";
     * map drops the success value and keeps any failure.
     */
    suspend operator fun invoke(
        inspectionId: Long,
        assetId: Long,
        title: String,
        description: String?,
        severity: String,
        codeReference: String?,
    ): Result<Unit> =
        repo.recordDeficiency(
            inspectionId,
            DeficiencyRequest(
                assetId = assetId,
                title = title,
                description = description?.ifBlank { title } ?: title,
                severity = severity,
                codeReference = codeReference,
            ),
        ).map { }
}
