/*
 * Uploads one inspection photo in three steps: get a presigned upload URL and storage key from the
 * repository, send the bytes to that URL, then finalize the photo with that key. A file whose name
 * ends in ".enc" is decrypted into memory with MediaProtection before upload, and is reported to
 * the server under its name without the suffix. The encrypted file is deleted only after finalize
 * succeeds. Each earlier failure returns a failed Result at once, so later steps never run.
 */
package com.torvanix.app.domain.usecase

import android.content.Context
import com.torvanix.app.data.media.MediaProtection
import com.torvanix.app.data.model.PhotoFinalizeRequest
import com.torvanix.app.data.model.PhotoFinalizeResponse
import com.torvanix.app.data.model.PhotoPresignRequest
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import com.torvanix.app.data.upload.PresignedUploader
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

class UploadInspectionPhotoUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
    private val uploader: PresignedUploader,
    @ApplicationContext private val context: Context,
) {
    suspend operator fun invoke(
        inspectionId: Long,
        assetId: Long?,
        file: File,
        contentType: String,
    ): Result<PhotoFinalizeResponse> {
        val isEncrypted = file.name.endsWith(".enc")
        // For example, "photo_12.jpg.enc" is sent as "photo_12.jpg".
        val originalFileName = if (isEncrypted) file.name.removeSuffix(".enc") else file.name

        val presign = repo.presignPhoto(
            inspectionId,
            PhotoPresignRequest(
                fileName = originalFileName,
                contentType = contentType,
                assetId = assetId,
            ),
        ).getOrElse { return Result.failure(it) }

        val url = presign.uploadUrl
        val key = presign.s3Key
        // A presign reply with no URL or no key fails here even if the call itself succeeded, so
        // nothing is uploaded without a key to finalize.
        if (!presign.success || url.isNullOrBlank() || key.isNullOrBlank()) {
            return Result.failure(IllegalStateException(presign.error ?: "Presign returned no upload URL"))
        }

        val uploadResult = if (isEncrypted) {
            // The whole decrypted file is held in memory, and a decryption exception becomes a
            // failed Result.
            val plainBytes = runCatching { MediaProtection.readEncryptedBytes(file, context) }
                .getOrElse { return Result.failure(it) }
            uploader.uploadBytes(url, plainBytes, contentType)
        } else {
            uploader.upload(url, file, contentType)
        }
        // The upload's value is not used; only a failure matters, and it stops finalize from being
        // called.
        uploadResult.getOrElse { return Result.failure(it) }

        val finalizeResult = repo.finalizePhoto(
            inspectionId,
            PhotoFinalizeRequest(s3Key = key, fileName = originalFileName, assetId = assetId),
        )

        // Delete the encrypted file once finalize has succeeded
        if (isEncrypted && finalizeResult.isSuccess) {
            MediaProtection.deleteEncrypted(file)
        }

        // If finalize fails, the encrypted file stays on disk.
        return finalizeResult
    }
}
