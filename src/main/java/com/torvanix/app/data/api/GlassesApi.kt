package com.torvanix.app.data.api

import com.torvanix.app.data.remote.dto.CreateGlassesSessionDto
import com.torvanix.app.data.remote.dto.GlassesDeviceDto
import com.torvanix.app.data.remote.dto.GlassesEventDto
import com.torvanix.app.data.remote.dto.GlassesReportDto
import com.torvanix.app.data.remote.dto.GlassesSessionDto
import com.torvanix.app.data.remote.dto.GlassesSessionEventDto
import com.torvanix.app.data.remote.dto.GlassesUploadRequest
import com.torvanix.app.data.remote.dto.PresignedUrlDto
import com.torvanix.app.data.remote.dto.UpdateGlassesSessionDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GlassesApi {
    // Register a new glasses device
    @POST("api/glasses/devices")
    suspend fun registerGlassesDevice(
        @Body device: GlassesDeviceDto
    ): Response<GlassesDeviceDto>

    // Update a glasses device
    @PATCH("api/glasses/devices/{id}")
    suspend fun updateGlassesDevice(
        @Path("id") id: Int,
        @Body update: GlassesDeviceDto
    ): Response<GlassesDeviceDto>

    // Retire a glasses device
    @DELETE("api/glasses/devices/{id}")
    suspend fun retireGlassesDevice(
        @Path("id") id: Int
    ): Response<Unit>

    // List all registered glasses devices
    @GET("api/glasses/devices")
    suspend fun getGlassesDevices(): Response<List<GlassesDeviceDto>>

    // Create a new glasses session
    @POST("api/glasses/sessions")
    suspend fun createGlassesSession(
        @Body session: CreateGlassesSessionDto
    ): Response<GlassesSessionDto>

    // Update a glasses session
    @PATCH("api/glasses/sessions/{id}")
    suspend fun updateGlassesSession(
        @Path("id") id: Int,
        @Body update: UpdateGlassesSessionDto
    ): Response<GlassesSessionDto>

    // List glasses sessions, optionally filtered by status
    @GET("api/glasses/sessions")
    suspend fun getGlassesSessions(
        @Query("status") status: String? = null
    ): Response<List<GlassesSessionDto>>

    // Get a single session
    @GET("api/glasses/sessions/{id}")
    suspend fun getGlassesSession(
        @Path("id") id: Int
    ): Response<GlassesSessionDto>

    // Get presigned upload URLs for media files
    @POST("api/glasses/sessions/{id}/upload")
    suspend fun getGlassesUploadUrl(
        @Path("id") id: Int,
        @Body request: GlassesUploadRequest
    ): Response<PresignedUrlDto>

    // Post a session event
    @POST("api/glasses/sessions/{id}/events")
    suspend fun postGlassesEvent(
        @Path("id") id: Int,
        @Body event: GlassesEventDto
    ): Response<Unit>

    // Trigger processing for the session
    @POST("api/glasses/sessions/{id}/process")
    suspend fun processGlassesSession(
        @Path("id") id: Int
    ): Response<GlassesReportDto>

    // Start an inspection-scoped backup stream session.
    @POST("api/inspections/{id}/stream/start")
    suspend fun startInspectionBackupStream(
        @Path("id") id: Int,
        @Body session: CreateGlassesSessionDto
    ): Response<GlassesSessionDto>

    // Presign chunk/frame uploads for an inspection backup stream.
    @POST("api/inspections/{id}/stream/upload-url")
    suspend fun getInspectionStreamUploadUrl(
        @Path("id") id: Int,
        @Body request: GlassesUploadRequest
    ): Response<PresignedUrlDto>

    // Confirm a stream chunk/frame.
    @POST("api/inspections/{id}/stream/chunk-confirm")
    suspend fun postInspectionStreamEvent(
        @Path("id") id: Int,
        @Body event: GlassesEventDto
    ): Response<GlassesSessionEventDto>

    // End an inspection-scoped backup stream session.
    @POST("api/inspections/{id}/stream/end")
    suspend fun endInspectionBackupStream(
        @Path("id") id: Int,
        @Body update: UpdateGlassesSessionDto
    ): Response<GlassesSessionDto>

    // Get presigned S3 URLs
    @POST("api/s3/presign")
    suspend fun getPresignedUrls(
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Map<String, @JvmSuppressWildcards Any?>>
}
