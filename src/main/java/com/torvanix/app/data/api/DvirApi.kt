/*
 * Declares the Retrofit calls for inspection reports and fleet vehicles: fetching the checklist,
 * presigning a photo upload, submitting a report, reading one report, mechanic sign-off and
 * listing vehicles. Report ids travel as String path segments.
 */
package com.torvanix.app.data.api

import com.torvanix.app.data.model.DvirChecklistResponse
import com.torvanix.app.data.model.DvirDetailResponse
import com.torvanix.app.data.model.DvirPhotoPresignRequest
import com.torvanix.app.data.model.DvirPhotoPresignResponse
import com.torvanix.app.data.model.DvirReport
import com.torvanix.app.data.model.DvirSubmissionRequest
import com.torvanix.app.data.model.FleetVehicleListResponse
import com.torvanix.app.data.model.MechanicSignoffRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit surface for DVIR (Driver Vehicle Inspection Report) endpoints.
 */
interface DvirApi {

    @GET("api/dvir/checklist")
    suspend fun checklist(): Response<DvirChecklistResponse>

    /**
     * submit and mechanicSignoff both decode to DvirReport, while detail returns the separate
     * DvirDetailResponse.
     */
    @POST("api/dvir")
    suspend fun submit(@Body body: DvirSubmissionRequest): Response<DvirReport>

    @POST("api/dvir/photo-presign")
    suspend fun presignPhoto(@Body body: DvirPhotoPresignRequest): Response<DvirPhotoPresignResponse>

    /**
     * status and customerId drop out of the URL when null, while limit is always sent and defaults
     * to 200, so listVehicles() requests api/vehicles?limit=200.
     */
    @GET("api/vehicles")
    suspend fun listVehicles(
        @Query("status") status: String? = null,
        @Query("customer_id") customerId: String? = null,
        @Query("limit") limit: Int = 200,
    ): Response<FleetVehicleListResponse>

    /** Pull a single DVIR by id. */
    @GET("api/dvir/{id}")
    suspend fun detail(@Path("id") dvirId: String): Response<DvirDetailResponse>

    /** Mechanic signs off on a DVIR. */
    @POST("api/dvir/{id}/mechanic-signoff")
    suspend fun mechanicSignoff(
        @Path("id") dvirId: String,
        @Body body: MechanicSignoffRequest,
    ): Response<DvirReport>
}
