/*
 * Wraps each inspection workspace endpoint of the injected API in a uniform Result: every public
 * method hands a label and an API lambda to safeCall, which runs it on the IO dispatcher, repeats
 * it after a thrown exception and turns HTTP errors and missing bodies into failures. Loaders
 * return the decoded body unchanged, while write methods either drop it to Unit or pull out the
 * single created record; no state is kept between calls.
 */
package com.torvanix.app.data.repository

import android.util.Log
import com.torvanix.app.data.api.InspectionWorkspaceApi
import com.torvanix.app.data.model.AssetActionRequest
import com.torvanix.app.data.model.CompleteInspectionRequest
import com.torvanix.app.data.model.CompleteInspectionResponse
import com.torvanix.app.data.model.CompletionReviewResponse
import com.torvanix.app.data.model.DeficiencyRequest
import com.torvanix.app.data.model.EvidenceResponse
import com.torvanix.app.data.model.InspectionItemRequest
import com.torvanix.app.data.model.ObservationDto
import com.torvanix.app.data.model.ObservationRequest
import com.torvanix.app.data.model.PerformSessionUpdateRequest
import com.torvanix.app.data.model.PhotoFinalizeRequest
import com.torvanix.app.data.model.PhotoFinalizeResponse
import com.torvanix.app.data.model.PhotoPresignRequest
import com.torvanix.app.data.model.PhotoPresignResponse
import com.torvanix.app.data.model.RouteGraphResponse
import com.torvanix.app.data.model.SignatureRequest
import com.torvanix.app.data.model.SignatureResponse
import com.torvanix.app.data.model.WorkspaceAssetResponse
import com.torvanix.app.data.model.WorkspaceDeficiencyDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Data access for the guided inspection workspace. Each call is retried once on an exception
 * before the failure is surfaced.
 */
@Singleton
class InspectionWorkspaceRepository @Inject constructor(
    private val api: InspectionWorkspaceApi,
) {
    /**
     * The string label only names the operation in log lines and in the empty-body error message.
     */
    suspend fun loadRouteGraph(inspectionId: Long): Result<RouteGraphResponse> =
        safeCall("route-graph") { api.routeGraph(inspectionId) }
    suspend fun loadWorkspaceAsset(inspectionId: Long, assetId: Long): Result<WorkspaceAssetResponse> =
        safeCall("workspace-asset") { api.workspaceAsset(inspectionId, assetId) }
    suspend fun loadEvidence(inspectionId: Long): Result<EvidenceResponse> =
        safeCall("evidence") { api.evidence(inspectionId) }
    suspend fun loadCompletionReview(inspectionId: Long): Result<CompletionReviewResponse> =
        safeCall("completion-review") { api.completionReview(inspectionId) }
    /**
     * map runs only on success, so a 2xx reply with a null body still ends as the empty-response
     * failure from safeCall rather than Unit.
     */
    suspend fun postAssetAction(inspectionId: Long, request: AssetActionRequest): Result<Unit> =
        safeCall("asset-actions") { api.assetAction(inspectionId, request) }.map { }
    suspend fun recordItem(inspectionId: Long, request: InspectionItemRequest): Result<Unit> =
        safeCall("items") { api.recordItem(inspectionId, request) }.map { }
    /**
     * The response wrapper is unpacked to its observation field, which may be null even when the
     * call succeeds.
     */
    suspend fun recordObservation(inspectionId: Long, request: ObservationRequest): Result<ObservationDto?> =
        safeCall("observations") { api.recordObservation(inspectionId, request) }.map { it.observation }
    suspend fun recordDeficiency(inspectionId: Long, request: DeficiencyRequest): Result<WorkspaceDeficiencyDto?> =
        safeCall("deficiencies") { api.recordDeficiency(inspectionId, request) }.map { it.deficiency }
    suspend fun updatePerformSession(inspectionId: Long, request: PerformSessionUpdateRequest): Result<Unit> =
        safeCall("perform-session") { api.updatePerformSession(inspectionId, request) }.map { }
    suspend fun presignPhoto(inspectionId: Long, request: PhotoPresignRequest): Result<PhotoPresignResponse> =
        safeCall("photos/presign") { api.presignPhoto(inspectionId, request) }
    suspend fun finalizePhoto(inspectionId: Long, request: PhotoFinalizeRequest): Result<PhotoFinalizeResponse> =
        safeCall("photos/finalize") { api.finalizePhoto(inspectionId, request) }
    suspend fun submitSignature(inspectionId: Long, request: SignatureRequest): Result<SignatureResponse> =
        safeCall("signature") { api.submitSignature(inspectionId, request) }
    suspend fun complete(inspectionId: Long, request: CompleteInspectionRequest): Result<CompleteInspectionResponse> =
        safeCall("complete") { api.complete(inspectionId, request) }

    /**
     * block may run twice, so it must build a fresh request on each invocation rather than reuse a
     * consumed one.
     */
    private suspend fun <T> safeCall(op: String, block: suspend () -> Response<T>): Result<T> =
        withContext(Dispatchers.IO) {
            // The first failure is only logged; its exception is dropped and never reaches the
            // caller.
            val first = runCatching { block() }
                .onFailure { Log.w("SampleInspection", "$op retrying after: ${it.message}") }
            // Only a thrown exception triggers the second attempt; an HTTP error response counts
            // as success here and is not retried. If both attempts throw, the second exception is
            // the one returned.
            val settled = if (first.isSuccess) first else runCatching { block() }
            val response = settled.getOrElse { return@withContext Result.failure(it) }
            if (!response.isSuccessful) {
                val code = response.code()
                // The error body is read to a string on the IO dispatcher. A null or blank body
                // falls back to the status message, so a 500 with an empty body yields
                // HttpError(500, response.message()).
                val bodyText = response.errorBody()?.string().orEmpty()
                Log.w("SampleInspection", "$op HTTP $code: $bodyText")
                return@withContext Result.failure(HttpError(code, bodyText.ifBlank { response.message() }))
            }
            // Non-2xx replies have already returned above, so this only guards a successful reply
            // whose body is null.
            val body = response.body()
                ?: return@withContext Result.failure(IllegalStateException("Empty $op response"))
            Result.success(body)
        }
}
