/*
 * Submits a captured signature for an inspection through the workspace repository and returns the
 * repository's response unchanged.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.SignatureRequest
import com.torvanix.app.data.model.SignatureResponse
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class SubmitInspectionSignatureUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    /**
     * The signer type is always "technician"; the caller's role is sent as the signer title, and a
     * null assetId is passed on as it is.
     */
    suspend operator fun invoke(
        inspectionId: Long,
        signerName: String,
        signerRole: String?,
        signatureData: String,
        assetId: Long?,
    ): Result<SignatureResponse> =
        repo.submitSignature(
            inspectionId,
            SignatureRequest(
                signerType = "technician",
                signerName = signerName,
                signerTitle = signerRole,
                signatureData = signatureData,
                assetId = assetId,
            ),
        )
}
