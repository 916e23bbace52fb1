/*
 * Declares the Retrofit endpoints for working inside one inspection. Every method is a suspend
 * call that puts the inspection id, a Long, into the path and returns a Retrofit Response. A
 * non-2xx status therefore comes back as a Response whose isSuccessful is false rather than as a
 * thrown exception, so callers must check it before reading body(). Reads of the workspace asset,
 * route graph, evidence and completion review use GET. Writes send a request model and get a typed
 * response back. The paths have no leading slash, so they resolve against the base URL of
 * whichever Retrofit instance creates this interface.
 */
package com.torvanix.app.data.api

import com.torvanix.app.data.model.AssetActionRequest
import com.torvanix.app.data.model.AssetActionResponse
import com.torvanix.app.data.model.CompleteInspectionRequest
import com.torvanix.app.data.model.CompleteInspectionResponse
import com.torvanix.app.data.model.CompletionReviewResponse
import com.torvanix.app.data.model.DeficiencyRequest
import com.torvanix.app.data.model.DeficiencyResponse
import com.torvanix.app.data.model.EvidenceResponse
import com.torvanix.app.data.model.InspectionItemRequest
import com.torvanix.app.data.model.InspectionItemResponse
import com.torvanix.app.data.model.ObservationRequest
import com.torvanix.app.data.model.ObservationResponse
import com.torvanix.app.data.model.PerformSessionUpdateRequest
import com.torvanix.app.data.model.PhotoFinalizeRequest
import com.torvanix.app.data.model.PhotoFinalizeResponse
import com.torvanix.app.data.model.PhotoPresignRequest
import com.torvanix.app.data.model.PhotoPresignResponse
import com.torvanix.app.data.model.RouteGraphResponse
import com.torvanix.app.data.model.SignatureRequest
import com.torvanix.app.data.model.SignatureResponse
import com.torvanix.app.data.model.WorkspaceAssetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InspectionWorkspaceApi {
    /**
     * The asset is chosen by the assetId query parameter, so the request goes out as
     * api/inspections/{id}/workspace-asset?assetId=N. Both ids are non-null Longs, so the query
     * parameter is always sent.
     */
    @GET("api/inspections/{id}/workspace-asset")
    suspend fun workspaceAsset(
        @Path("id") inspectionId: Long,
        @Query("assetId") assetId: Long,
    ): Response<WorkspaceAssetResponse>

    @GET("api/inspections/{id}/route-graph")
    suspend fun routeGraph(
        @Path("id") inspectionId: Long,
    ): Response<RouteGraphResponse>

    /**
     * The return type is Response<Unit>, so only the status code reports the outcome. Any body the
     * server sends back is not exposed to the caller.
     */
    @POST("api/inspections/{id}/perform-session")
    suspend fun updatePerformSession(
        @Path("id") inspectionId: Long,
        @Body request: PerformSessionUpdateRequest,
    ): Response<Unit>

    @POST("api/inspections/{id}/asset-actions")
    suspend fun assetAction(
        @Path("id") inspectionId: Long,
        @Body request: AssetActionRequest,
    ): Response<AssetActionResponse>

    /**
     * This shares its path with finalizePhoto, and the two differ only by HTTP method: POST here,
     * PATCH there. Changing either verb changes which server handler receives the request.
     */
    @POST("api/inspections/{id}/photos")
    suspend fun presignPhoto(
        @Path("id") inspectionId: Long,
        @Body request: PhotoPresignRequest,
    ): Response<PhotoPresignResponse>

    /**
     * Same photos path as presignPhoto, but sent as PATCH with a PhotoFinalizeRequest body and
     * read back as a PhotoFinalizeResponse.
     */
    @PATCH("api/inspections/{id}/photos")
    suspend fun finalizePhoto(
        @Path("id") inspectionId: Long,
        @Body request: PhotoFinalizeRequest,
    ): Response<PhotoFinalizeResponse>

    @POST("api/inspections/{id}/items")
    suspend fun recordItem(
        @Path("id") inspectionId: Long,
        @Body request: InspectionItemRequest,
    ): Response<InspectionItemResponse>

    @POST("api/inspections/{id}/observations")
    suspend fun recordObservation(
        @Path("id") inspectionId: Long,
        @Body request: ObservationRequest,
    ): Response<ObservationResponse>

    @GET("api/inspections/{id}/evidence")
    suspend fun evidence(
        @Path("id") inspectionId: Long,
    ): Response<EvidenceResponse>

    @POST("api/inspections/{id}/deficiencies")
    suspend fun recordDeficiency(
        @Path("id") inspectionId: Long,
        @Body request: DeficiencyRequest,
    ): Response<DeficiencyResponse>

    @GET("api/inspections/{id}/completion-review")
    suspend fun completionReview(
        @Path("id") inspectionId: Long,
    ): Response<CompletionReviewResponse>

    @POST("api/inspections/{id}/complete")
    suspend fun complete(
        @Path("id") inspectionId: Long,
        @Body request: CompleteInspectionRequest,
    ): Response<CompleteInspectionResponse>

    @POST("api/inspections/{id}/signature")
    suspend fun submitSignature(
        @Path("id") inspectionId: Long,
        @Body request: SignatureRequest,
    ): Response<SignatureResponse>
}
