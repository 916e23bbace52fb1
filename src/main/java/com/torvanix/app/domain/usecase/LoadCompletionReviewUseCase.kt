/*
 * Loads the completion review for one inspection by delegating to the workspace repository,
 * returning its Result without mapping or retrying.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.CompletionReviewResponse
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class LoadCompletionReviewUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    suspend operator fun invoke(inspectionId: Long): Result<CompletionReviewResponse> =
        repo.loadCompletionReview(inspectionId)
}
