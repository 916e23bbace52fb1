/*
 * Declares the Retrofit service interface the app uses to reach the backend. Each suspend method
 * maps one HTTP verb and relative path, and Retrofit builds the implementation at runtime from
 * these annotations, so the interface holds no state. Every method returns Response<T>, which
 * leaves status checks and error bodies to the caller. Request and reply bodies are either typed
 * DTOs or untyped maps, whose keys the compiler does not check. Some endpoints form sequences:
 * glasses sessions and inspection streams go from start, to an upload URL, to per-chunk events, to
 * a closing call, and import documents go from upload, to status polling, to confirmation.
 * @JvmSuppressWildcards on the interface stops Kotlin from emitting wildcard generic types, which
 * Retrofit rejects for parameters such as Map bodies.
 */
package com.torvanix.app.data.remote

import com.torvanix.app.data.remote.dto.ActiveInspectionEquipmentResponseDto
import com.torvanix.app.data.model.AhjDashboardDto
import com.torvanix.app.data.remote.dto.AhjDeficienciesResponse
import com.torvanix.app.data.remote.dto.AhjDeficiencyDto
import com.torvanix.app.data.remote.dto.AhjInspectionDto
import com.torvanix.app.data.remote.dto.AhjInspectionStartDto
import com.torvanix.app.data.remote.dto.AhjLicenseDto
import com.torvanix.app.data.remote.dto.AhjLocalCodesResponse
import com.torvanix.app.data.remote.dto.AhjPremisesResponse
import com.torvanix.app.data.remote.dto.AhjSubmissionsResponse
import com.torvanix.app.data.remote.dto.AhjViolationCreateDto
import com.torvanix.app.data.remote.dto.AhjViolationsResponse
import com.torvanix.app.data.remote.dto.ApparatusDto
import com.torvanix.app.data.remote.dto.ApparatusInspectionListResponse
import com.torvanix.app.data.remote.dto.ApparatusInspectionRecordDto
import com.torvanix.app.data.remote.dto.ApparatusListResponse
import com.torvanix.app.data.remote.dto.AuthMeResponse
import com.torvanix.app.data.remote.dto.AuthNonceResponse
import com.torvanix.app.data.remote.dto.BasicActionResponse
import com.torvanix.app.data.remote.dto.BillingPlanResponse
import com.torvanix.app.data.remote.dto.BuildingDto
import com.torvanix.app.data.remote.dto.CareCheckInDto
import com.torvanix.app.data.remote.dto.CareCheckInRequestDto
import com.torvanix.app.data.remote.dto.CareOptInDto
import com.torvanix.app.data.remote.dto.CareResourcesResponse
import com.torvanix.app.data.remote.dto.CareScreeningRequestDto
import com.torvanix.app.data.remote.dto.CareScreeningResultDto
import com.torvanix.app.data.remote.dto.CareTrendsResponse
import com.torvanix.app.data.remote.dto.ChangePasswordRequest
import com.torvanix.app.data.remote.dto.ChecklistDto
import com.torvanix.app.data.remote.dto.ChecklistsResponse
import com.torvanix.app.data.remote.dto.CommissionHistoryResponse
import com.torvanix.app.data.remote.dto.CompanyContractDetailResponse
import com.torvanix.app.data.remote.dto.CompanyContractsResponse
import com.torvanix.app.data.remote.dto.CompanyCustomersResponse
import com.torvanix.app.data.remote.dto.CompanyInspectionsResponse
import com.torvanix.app.data.remote.dto.CompanyInventoryResponse
import com.torvanix.app.data.remote.dto.CompanyStatsDto
import com.torvanix.app.data.remote.dto.CompanyWorkOrderDetailResponse
import com.torvanix.app.data.remote.dto.ConfirmExtractionRequest
import com.torvanix.app.data.remote.dto.ConfirmExtractionResponse
import com.torvanix.app.data.remote.dto.CreateGlassesSessionDto
import com.torvanix.app.data.remote.dto.CustomerDto
import com.torvanix.app.data.remote.dto.CustomersPageResponse
import com.torvanix.app.data.remote.dto.DeficiencyListItem
import com.torvanix.app.data.remote.dto.DeficiencyPipelineResponse
import com.torvanix.app.data.remote.dto.DeficiencyProposalCreateResponse
import com.torvanix.app.data.remote.dto.DispatchAssignmentMutationDto
import com.torvanix.app.data.remote.dto.DispatchAssignmentsResponse
import com.torvanix.app.data.remote.dto.DocumentDetailResponse
import com.torvanix.app.data.remote.dto.DocumentUploadResponse
import com.torvanix.app.data.remote.dto.DocumentsListResponse
import com.torvanix.app.data.remote.dto.EmergencyRequestDto
import com.torvanix.app.data.remote.dto.EquipmentDto
import com.torvanix.app.data.remote.dto.EquipmentModelLookupResponse
import com.torvanix.app.data.remote.dto.EquipmentModelsResponse
import com.torvanix.app.data.remote.dto.EquipmentTypesResponse
import com.torvanix.app.data.remote.dto.ExtractionResult
import com.torvanix.app.data.remote.dto.FileUploadResponse
import com.torvanix.app.data.remote.dto.FoundingContractorStatusDto
import com.torvanix.app.data.remote.dto.FoundingSlotsDto
import com.torvanix.app.data.remote.dto.GlassesDeviceDto
import com.torvanix.app.data.remote.dto.GlassesEventDto
import com.torvanix.app.data.remote.dto.GlassesReportDto
import com.torvanix.app.data.remote.dto.GlassesSessionDto
import com.torvanix.app.data.remote.dto.GlassesSessionEventDto
import com.torvanix.app.data.remote.dto.GlassesUploadRequest
import com.torvanix.app.data.remote.dto.ImportDocumentDetail
import com.torvanix.app.data.remote.dto.ImportDocumentUploadResponse
import com.torvanix.app.data.remote.dto.InspectionActiveEquipmentRequestDto
import com.torvanix.app.data.remote.dto.InspectionDeviceDeficiencyMutationResponse
import com.torvanix.app.data.remote.dto.InspectionDeviceMutationResponse
import com.torvanix.app.data.remote.dto.InspectionDevicesResponse
import com.torvanix.app.data.remote.dto.InspectionDto
import com.torvanix.app.data.remote.dto.InspectionMiloActionsResponseDto
import com.torvanix.app.data.remote.dto.InspectionPhotoUploadDto
import com.torvanix.app.data.remote.dto.InspectionPhotosResponse
import com.torvanix.app.data.remote.dto.InsurerAnalyticsDto
import com.torvanix.app.data.remote.dto.InsurerDashboardDto
import com.torvanix.app.data.remote.dto.InsurerDeficienciesResponse
import com.torvanix.app.data.remote.dto.InsurerInspectionDto
import com.torvanix.app.data.remote.dto.InsurerInspectionStartDto
import com.torvanix.app.data.remote.dto.InsurerPropertiesResponse
import com.torvanix.app.data.remote.dto.InsurerPropertyDetailResponse
import com.torvanix.app.data.remote.dto.InventoryLowStockResponse
import com.torvanix.app.data.remote.dto.InvoiceDto
import com.torvanix.app.data.remote.dto.InvoicesResponse
import com.torvanix.app.data.remote.dto.MagicLinkSendRequest
import com.torvanix.app.data.remote.dto.MagicLinkSendResponse
import com.torvanix.app.data.remote.dto.MagicLinkVerifyRequest
import com.torvanix.app.data.remote.dto.MagicLinkVerifyResponse
import com.torvanix.app.data.remote.dto.MediaUploadResultDto
import com.torvanix.app.data.remote.dto.MfaChallengeRequest
import com.torvanix.app.data.remote.dto.MfaChallengeResponse
import com.torvanix.app.data.remote.dto.MfaEnrollRequest
import com.torvanix.app.data.remote.dto.MfaEnrollmentResponse
import com.torvanix.app.data.remote.dto.MfaEnrollmentVerifyRequest
import com.torvanix.app.data.remote.dto.MfaEnrollmentVerifyResponse
import com.torvanix.app.data.remote.dto.MiloChatHistoryResponse
import com.torvanix.app.data.remote.dto.MiloChatRequest
import com.torvanix.app.data.remote.dto.MiloDailyLogResponse
import com.torvanix.app.data.remote.dto.MiloUploadRequest
import com.torvanix.app.data.remote.dto.MiloUploadResponse
import com.torvanix.app.data.remote.dto.MobileClockInResponse
import com.torvanix.app.data.remote.dto.MobileClockOutResponse
import com.torvanix.app.data.remote.dto.MobileClockRequest
import com.torvanix.app.data.remote.dto.MobileCommissionSummaryResponse
import com.torvanix.app.data.remote.dto.MobileEquipmentLookupResponse
import com.torvanix.app.data.remote.dto.MobileInspectionTypesResponse
import com.torvanix.app.data.remote.dto.MobileScheduleTodayResponse
import com.torvanix.app.data.remote.dto.MobileTimesheetTodayResponse
import com.torvanix.app.data.remote.dto.NotificationPreferencesResponse
import com.torvanix.app.data.remote.dto.NotificationPreferencesUpdateRequest
import com.torvanix.app.data.remote.dto.OnMyWayRequest
import com.torvanix.app.data.remote.dto.OnMyWayResponse
import com.torvanix.app.data.remote.dto.PortalAppointmentDto
import com.torvanix.app.data.remote.dto.PortalComplianceDto
import com.torvanix.app.data.remote.dto.PortalDashboardDto
import com.torvanix.app.data.remote.dto.PortalDocumentDto
import com.torvanix.app.data.remote.dto.PortalEquipmentDto
import com.torvanix.app.data.remote.dto.PortalInspectionDto
import com.torvanix.app.data.remote.dto.PortalInvoiceDto
import com.torvanix.app.data.remote.dto.PortalLocationDto
import com.torvanix.app.data.remote.dto.PortalPaymentMethodDto
import com.torvanix.app.data.remote.dto.PortalPaymentResultDto
import com.torvanix.app.data.remote.dto.PortalProfileDto
import com.torvanix.app.data.remote.dto.PortalProposalDto
import com.torvanix.app.data.remote.dto.PortalSetupIntentDto
import com.torvanix.app.data.remote.dto.PortalSupportTicketDto
import com.torvanix.app.data.remote.dto.PortalWorkOrderDto
import com.torvanix.app.data.remote.dto.PresignedUrlDto
import com.torvanix.app.data.remote.dto.PriceBookResponse
import com.torvanix.app.data.remote.dto.ProductsResponse
import com.torvanix.app.data.remote.dto.ProposalDetailDto
import com.torvanix.app.data.remote.dto.ProposalResponseDto
import com.torvanix.app.data.remote.dto.ProposalsListResponse
import com.torvanix.app.data.remote.dto.PushTokenRequest
import com.torvanix.app.data.remote.dto.QrActivateRequest
import com.torvanix.app.data.remote.dto.QrActivateResponse
import com.torvanix.app.data.remote.dto.QuickStartCustomerDetailResponse
import com.torvanix.app.data.remote.dto.QuickStartEquipmentResponse
import com.torvanix.app.data.remote.dto.RecordingNoticeStatusDto
import com.torvanix.app.data.remote.dto.ReinspectionResultDto
import com.torvanix.app.data.remote.dto.ReportResultDto
import com.torvanix.app.data.remote.dto.RouteOptimizationRequestDto
import com.torvanix.app.data.remote.dto.RouteOptimizationResponseDto
import com.torvanix.app.data.remote.dto.ScheduleReinspectionDto
import com.torvanix.app.data.remote.dto.SelfInspectionDto
import com.torvanix.app.data.remote.dto.SelfInspectionListResponse
import com.torvanix.app.data.remote.dto.SelfInspectionTemplateDto
import com.torvanix.app.data.remote.dto.ServiceLogCreateRequest
import com.torvanix.app.data.remote.dto.ServiceLogCreateResponse
import com.torvanix.app.data.remote.dto.ServiceLogListResponse
import com.torvanix.app.data.remote.dto.TechLoanersResponse
import com.torvanix.app.data.remote.dto.TechSwapRequest
import com.torvanix.app.data.remote.dto.TechSwapResponse
import com.torvanix.app.data.remote.dto.TechniciansResponse
import com.torvanix.app.data.remote.dto.TenantBrandingDto
import com.torvanix.app.data.remote.dto.TranscriptionResponse
import com.torvanix.app.data.remote.dto.TruckStockResponse
import com.torvanix.app.data.remote.dto.UpdateGlassesSessionDto
import com.torvanix.app.data.remote.dto.UpdateInvoiceRequest
import com.torvanix.app.data.remote.dto.UserProfileDto
import com.torvanix.app.data.remote.dto.VirtualInspectionActiveResponseDto
import com.torvanix.app.data.remote.dto.VirtualInspectionCreateRequestDto
import com.torvanix.app.data.remote.dto.VirtualInspectionResponseDto
import com.torvanix.app.data.remote.dto.VoiceTranscribeRequestDto
import com.torvanix.app.data.remote.dto.VoiceTranscribeResponseDto
import com.torvanix.app.data.remote.dto.WorkOrdersListResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API for the Torvanix backend
 */
@JvmSuppressWildcards
interface TorvanixApi {
    
    // ========== Auth ==========
    
    @GET("api/auth/me")
    suspend fun getAuthMe(): Response<AuthMeResponse>

    /**
     * As with every method here, the Response wrapper means an HTTP 4xx or 5xx is not thrown. The
     * caller must check isSuccessful before reading body(), which is null on failure and leaves
     * the detail in errorBody(). Transport failures, such as a dropped connection, still surface
     * as an IOException from the suspended call.
     */
    @GET("api/auth/nonce")
    suspend fun getAuthNonce(): Response<AuthNonceResponse>

    @POST("api/auth/verify-mfa")
    suspend fun verifyMfaChallenge(@Body request: MfaChallengeRequest): Response<MfaChallengeResponse>

    /**
     * This is the first of a two-call pair with verifyMfaEnrollment: enroll and verify are
     * separate POSTs, and each has its own request and response type.
     */
    @POST("api/auth/mfa/enroll")
    suspend fun startMfaEnrollment(@Body request: MfaEnrollRequest): Response<MfaEnrollmentResponse>

    /**
     * This completes the enrollment started by startMfaEnrollment. It posts to
     * api/auth/mfa/verify, not to the api/auth/verify-mfa path used for login challenges.
     */
    @POST("api/auth/mfa/verify")
    suspend fun verifyMfaEnrollment(@Body request: MfaEnrollmentVerifyRequest): Response<MfaEnrollmentVerifyResponse>

    /**
     * The magic-link flow is two POSTs under api/auth/magic-link: send, then verify, each with its
     * own request and response DTO.
     */
    @POST("api/auth/magic-link/send")
    suspend fun sendMagicLinkCode(@Body request: MagicLinkSendRequest): Response<MagicLinkSendResponse>

    /**
     * This is the second half of the magic-link pair. The verify request goes to its own path, so
     * a caller cannot reach it through the send endpoint.
     */
    @POST("api/auth/magic-link/verify")
    suspend fun verifyMagicLinkCode(@Body request: MagicLinkVerifyRequest): Response<MagicLinkVerifyResponse>

    /**
     * The QR activation body and reply are typed DTOs, unlike switchRole just below, which uses
     * plain maps.
     */
    @POST("api/auth/qr/activate")
    suspend fun activateQrLogin(@Body request: QrActivateRequest): Response<QrActivateResponse>

    /**
     * Both directions are untyped. The body must be a map of String to String, and the reply is a
     * map of String to Any?, so a renamed or missing server field appears only as an absent map
     * entry at runtime, never as a compile error.
     */
    @POST("api/auth/switch-role")
    suspend fun switchRole(@Body payload: Map<String, String>): Response<Map<String, Any?>>
    
    // ========== User ==========
    
    @GET("api/user/profile")
    suspend fun getUserProfile(): Response<UserProfileDto>
    
    // ========== Work Orders ==========
    
    @GET("api/work-orders")
    suspend fun getWorkOrders(): Response<WorkOrdersListResponse>

    /**
     * The map values are Any?, so callers may put null entries. Whether a null is written as JSON
     * null or dropped is decided by the converter configured on the Retrofit instance, not here.
     */
    @POST("api/work-orders")
    suspend fun createWorkOrder(@Body workOrder: Map<String, Any?>): Response<Map<String, Any?>>
    
    /**
     * The Int id is substituted into {id} through toString. This api/work-orders resource is
     * separate from api/company/work-orders further down, which returns a typed
     * CompanyWorkOrderDetailResponse instead of a map.
     */
    @GET("api/work-orders/{id}")
    suspend fun getWorkOrder(@Path("id") id: Int): Response<Map<String, Any?>>
    
    /**
     * This is a PUT, so the payload map is sent as given. This interface does not merge it with
     * the existing record.
     */
    @PUT("api/work-orders/{id}")
    suspend fun updateWorkOrder(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>

    /**
     * The debrief map goes as the JSON body of a POST to the complete sub-path. The untyped reply
     * has to be read by key.
     */
    @POST("api/work-orders/{id}/complete")
    suspend fun completeWorkOrder(
        @Path("id") id: Int,
        @Body debrief: Map<String, Any?>
    ): Response<Map<String, Any?>>

    /**
     * The reply is expected to be a bare JSON array of objects. A wrapped object such as {"data":
     * [...]} would fail to convert into List<Map>.
     */
    @GET("api/work-orders/recurring")
    suspend fun getRecurringWorkOrders(): Response<List<Map<String, Any?>>>
    
    // ========== Customers ==========
    
    @GET("api/customers")
    suspend fun getCustomers(
        @Query("per_page") perPage: Int = 100,
        @Query("page") page: Int = 1
    ): Response<CustomersPageResponse>
    
    /**
     * The id is a String path value, and Retrofit URL-encodes path values unless encoded = true is
     * set. An id containing "/" therefore becomes %2F instead of a new path segment.
     */
    @GET("api/customers/{id}")
    suspend fun getCustomer(@Path("id") id: String): Response<CustomerDto>

    /**
     * The full CustomerDto is sent as the PUT body, and the server's version of the same type
     * comes back.
     */
    @PUT("api/customers/{id}")
    suspend fun updateCustomer(
        @Path("id") id: String,
        @Body customer: CustomerDto
    ): Response<CustomerDto>

    /**
     * The same DTO type is used for the request and the reply, so the returned object carries
     * whatever fields the server filled in on creation.
     */
    @POST("api/customers")
    suspend fun createCustomer(@Body customer: CustomerDto): Response<CustomerDto>
    
    // ========== Equipment ==========
    
    @GET("api/equipment")
    suspend fun getEquipment(
        @Query("customer_id") customerId: String? = null,
        @Query("apparatus_id") apparatusId: String? = null,
        @Query("status") status: String? = null,
        @Query("due_for_inspection") dueForInspection: Boolean? = null
    ): Response<List<EquipmentDto>>

    /**
     * This maps the same GET api/equipment as getEquipment, but it sends different filters and
     * expects a paged QuickStartEquipmentResponse instead of a bare list. The JSON shape the
     * server returns decides which method can parse it. Null filters are left out while limit and
     * page are always sent: searchEquipmentPage(query = "pump") requests
     * api/equipment?q=pump&limit=50&page=1.
     */
    @GET("api/equipment")
    suspend fun searchEquipmentPage(
        @Query("customer_id") customerId: String? = null,
        @Query("service_address_id") serviceAddressId: String? = null,
        @Query("q") query: String? = null,
        @Query("limit") limit: Int = 50,
        @Query("page") page: Int = 1
    ): Response<QuickStartEquipmentResponse>

    /**
     * All four lookup keys are optional, and Retrofit skips null query values. Calling
     * lookupEquipment(serial = "A1") requests api/equipment/lookup?serial=A1, and calling it with
     * no arguments sends the bare path with no key at all.
     */
    @GET("api/equipment/lookup")
    suspend fun lookupEquipment(
        @Query("barcode") barcode: String? = null,
        @Query("serial") serial: String? = null,
        @Query("qr") qr: String? = null,
        @Query("inspection_id") inspectionId: Int? = null
    ): Response<EquipmentDto>

    /**
     * The created record comes back as the same EquipmentDto type that was posted.
     */
    @POST("api/equipment")
    suspend fun createEquipment(@Body equipment: EquipmentDto): Response<EquipmentDto>

    /**
     * The id is a String here, while inspection and invoice ids elsewhere are Int.
     */
    @PUT("api/equipment/{id}")
    suspend fun updateEquipment(
        @Path("id") id: String,
        @Body equipment: EquipmentDto
    ): Response<EquipmentDto>

    /**
     * Both filters are optional. When both are null, the request carries no query string.
     */
    @GET("api/equipment-types")
    suspend fun getEquipmentTypes(
        @Query("category") category: String? = null,
        @Query("search") search: String? = null
    ): Response<EquipmentTypesResponse>

    /**
     * query is non-null, so q is always present; an empty string still sends q= with an empty
     * value. searchEquipmentModels("ab") requests ?q=ab&limit=20, and category is appended only
     * when given.
     */
    @GET("api/equipment-models")
    suspend fun searchEquipmentModels(
        @Query("q") query: String,
        @Query("category") category: String? = null,
        @Query("limit") limit: Int = 20
    ): Response<EquipmentModelsResponse>

    /**
     * Either key may be null and is then omitted. If both are null, the request carries no lookup
     * key.
     */
    @GET("api/equipment-models/lookup")
    suspend fun lookupEquipmentModel(
        @Query("model_number") modelNumber: String? = null,
        @Query("upc") upc: String? = null
    ): Response<EquipmentModelLookupResponse>

    /**
     * A null search requests plain api/products, with no filter.
     */
    @GET("api/products")
    suspend fun searchProducts(@Query("search") query: String? = null): Response<ProductsResponse>

    /**
     * Each filter is sent only when non-null, so any combination of type, status and station can
     * be applied.
     */
    @GET("api/apparatus")
    suspend fun getApparatus(
        @Query("type") type: String? = null,
        @Query("status") status: String? = null,
        @Query("station") station: String? = null
    ): Response<ApparatusListResponse>

    /**
     * The String id is URL-encoded into the path, like the other String ids here.
     */
    @GET("api/apparatus/{id}")
    suspend fun getApparatusDetail(@Path("id") id: String): Response<ApparatusDto>

    /**
     * This is the read side of the same apparatus inspections path that createApparatusInspection
     * posts to.
     */
    @GET("api/apparatus/{id}/inspections")
    suspend fun getApparatusInspections(@Path("id") id: String): Response<ApparatusInspectionListResponse>

    /**
     * The payload is Map<String, Any> with non-null values, so, unlike the Any? maps used
     * elsewhere, the compiler will not accept a null entry.
     */
    @POST("api/apparatus/{id}/inspections")
    suspend fun createApparatusInspection(
        @Path("id") id: String,
        @Body payload: Map<String, Any>
    ): Response<ApparatusInspectionRecordDto>
    
    // ========== Inspections ==========
    
    @GET("api/inspections")
    suspend fun getInspections(): Response<List<InspectionDto>>
    
    /**
     * This fetches one inspection as the same InspectionDto type that createInspection posts.
     */
    @GET("api/inspections/{id}")
    suspend fun getInspection(@Path("id") id: Int): Response<InspectionDto>

    /**
     * The portal's submitCustomerInspection posts the same InspectionDto type, but to
     * api/portal/inspections.
     */
    @POST("api/inspections")
    suspend fun createInspection(@Body inspection: InspectionDto): Response<InspectionDto>

    /**
     * This is a whole-body PUT of an untyped map; the name updateInspectionRecord matches the
     * inspection resource path.
     */
    @PUT("api/inspections/{id}")
    suspend fun updateInspectionRecord(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>

    /**
     * The completion payload goes as a POST to the complete sub-path. The reply is an untyped map.
     */
    @POST("api/inspections/{id}/complete")
    suspend fun completeCanonicalInspection(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>

    @POST("api/inspections/{id}/finalize")
    suspend fun finalizeInspectionRecord(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?> = emptyMap()
    ): Response<Map<String, Any?>>

    /**
     * This posts JSON metadata only; the method is not multipart, so no file bytes travel in this
     * call. The reply type is InspectionPhotoUploadDto.
     */
    @POST("api/inspections/{id}/photos")
    suspend fun createInspectionPhotoUpload(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<InspectionPhotoUploadDto>

    /**
     * This is the read side of the photos path used by createInspectionPhotoUpload.
     */
    @GET("api/inspections/{id}/photos")
    suspend fun getInspectionPhotos(
        @Path("id") id: Int
    ): Response<InspectionPhotosResponse>

    /**
     * The GET and the PUT below share ActiveInspectionEquipmentResponseDto, so the reply to a
     * change has the same shape as a fresh read.
     */
    @GET("api/inspections/{id}/active-equipment")
    suspend fun getInspectionActiveEquipment(
        @Path("id") id: Int
    ): Response<ActiveInspectionEquipmentResponseDto>

    /**
     * This replaces the active-equipment selection with the request DTO and returns the resulting
     * state in the same shape as the GET above.
     */
    @PUT("api/inspections/{id}/active-equipment")
    suspend fun setInspectionActiveEquipment(
        @Path("id") id: Int,
        @Body request: InspectionActiveEquipmentRequestDto
    ): Response<ActiveInspectionEquipmentResponseDto>

    /**
     * This returns the typed device list for one inspection. Device mutations below return
     * InspectionDeviceMutationResponse instead.
     */
    @GET("api/inspections/{id}/devices")
    suspend fun getInspectionDevices(@Path("id") id: Int): Response<InspectionDevicesResponse>

    /**
     * The device is posted as an untyped map under the inspection, and the reply is typed.
     */
    @POST("api/inspections/{id}/devices")
    suspend fun createInspectionDevice(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<InspectionDeviceMutationResponse>

    /**
     * Both ids are filled into the path, so a deviceId that belongs to another inspection still
     * produces a well-formed URL. Only the server can reject the mismatch.
     */
    @PUT("api/inspections/{id}/devices/{deviceId}")
    suspend fun updateInspectionDevice(
        @Path("id") id: Int,
        @Path("deviceId") deviceId: Int,
        @Body payload: Map<String, Any?>
    ): Response<InspectionDeviceMutationResponse>

    /**
     * DELETE carries no body here, and the reply is an untyped map, unlike the typed create and
     * update replies.
     */
    @DELETE("api/inspections/{id}/devices/{deviceId}")
    suspend fun deleteInspectionDevice(
        @Path("id") id: Int,
        @Path("deviceId") deviceId: Int
    ): Response<Map<String, Any?>>

    /**
     * The Milo actions are read per inspection, and each one is then patched individually by
     * updateInspectionMiloAction.
     */
    @GET("api/inspections/{id}/milo/actions")
    suspend fun getInspectionMiloActions(
        @Path("id") id: Int
    ): Response<InspectionMiloActionsResponseDto>

    /**
     * actionId is a Long, while every other id in this interface is Int or String. Callers must
     * keep the full width. The PATCH body is the untyped change map.
     */
    @PATCH("api/inspections/{id}/milo/actions/{actionId}")
    suspend fun updateInspectionMiloAction(
        @Path("id") id: Int,
        @Path("actionId") actionId: Long,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>

    /**
     * Deficiencies nest under both the inspection and the device, so all three deficiency calls
     * need the same inspection id and device id pair.
     */
    @POST("api/inspections/{id}/devices/{deviceId}/deficiencies")
    suspend fun createInspectionDeviceDeficiency(
        @Path("id") id: Int,
        @Path("deviceId") deviceId: Int,
        @Body payload: Map<String, Any?>
    ): Response<InspectionDeviceDeficiencyMutationResponse>

    /**
     * The list comes back as an untyped map, although create, update and resolve return
     * InspectionDeviceDeficiencyMutationResponse.
     */
    @GET("api/inspections/{id}/devices/{deviceId}/deficiencies")
    suspend fun getInspectionDeviceDeficiencies(
        @Path("id") id: Int,
        @Path("deviceId") deviceId: Int
    ): Response<Map<String, Any?>>

    /**
     * Three path ids locate one deficiency. This is a PUT of the full change map.
     */
    @PUT("api/inspections/{id}/devices/{deviceId}/deficiencies/{deficiencyId}")
    suspend fun updateInspectionDeviceDeficiency(
        @Path("id") id: Int,
        @Path("deviceId") deviceId: Int,
        @Path("deficiencyId") deficiencyId: Int,
        @Body payload: Map<String, Any?>
    ): Response<InspectionDeviceDeficiencyMutationResponse>

    /**
     * Resolving is a POST to its own resolve sub-path rather than a field changed through
     * updateInspectionDeviceDeficiency. Both return the same typed reply.
     */
    @POST("api/inspections/{id}/devices/{deviceId}/deficiencies/{deficiencyId}/resolve")
    suspend fun resolveInspectionDeviceDeficiency(
        @Path("id") id: Int,
        @Path("deviceId") deviceId: Int,
        @Path("deficiencyId") deficiencyId: Int,
        @Body payload: Map<String, Any?>
    ): Response<InspectionDeviceDeficiencyMutationResponse>

    /**
     * POST api/inspections/{id}/items shares its path with saveInspectionChecklistResponse below.
     * Only the HTTP method (POST here, PATCH there) tells the two apart.
     */
    @POST("api/inspections/{id}/items")
    suspend fun saveInspectionItem(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>

    @HTTP(method = "PATCH", path = "api/inspections/{id}/items", hasBody = true)
    suspend fun saveInspectionChecklistResponse(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>

    /**
     * The sync payload is posted whole under the inspection; this interface adds no paging or
     * batching.
     */
    @POST("api/inspections/{id}/asset-records")
    suspend fun syncInspectionAssetRecords(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>

    /**
     * This is the inspection-level deficiency endpoint. Device-level deficiencies use the nested
     * devices/{deviceId}/deficiencies path instead.
     */
    @POST("api/inspections/{id}/deficiencies")
    suspend fun createInspectionDeficiency(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>

    /** Virtual inspections */
    @GET("api/inspections/virtual/active")
    suspend fun getActiveVirtualInspections(): Response<com.torvanix.app.data.remote.dto.VirtualInspectionActiveResponseDto>

    /**
     * Creation posts the request DTO and returns the same VirtualInspectionResponseDto that start
     * and get return.
     */
    @POST("api/inspections/virtual/create")
    suspend fun createVirtualInspection(
        @Body request: com.torvanix.app.data.remote.dto.VirtualInspectionCreateRequestDto
    ): Response<com.torvanix.app.data.remote.dto.VirtualInspectionResponseDto>

    @PUT("api/inspections/virtual/{id}/start")
    suspend fun startVirtualInspection(@Path("id") id: Int): Response<com.torvanix.app.data.remote.dto.VirtualInspectionResponseDto>

    /**
     * This reads one virtual inspection by Int id, in the same DTO shape as create and start.
     */
    @GET("api/inspections/virtual/{id}")
    suspend fun getVirtualInspection(@Path("id") id: Int): Response<com.torvanix.app.data.remote.dto.VirtualInspectionResponseDto>

    /** Smart Glasses */

    @GET("api/glasses/devices")
    suspend fun getGlassesDevices(): Response<List<GlassesDeviceDto>>

    /**
     * Registration posts a GlassesDeviceDto and returns the server's copy in the same type.
     */
    @POST("api/glasses/devices")
    suspend fun registerGlassesDevice(@Body device: GlassesDeviceDto): Response<GlassesDeviceDto>

    /**
     * The PATCH sends a full GlassesDeviceDto as the update. Which unset fields the server ignores
     * depends on how the converter writes nulls.
     */
    @PATCH("api/glasses/devices/{id}")
    suspend fun updateGlassesDevice(
        @Path("id") id: Int,
        @Body update: GlassesDeviceDto
    ): Response<GlassesDeviceDto>

    /**
     * The reply is Response<Unit>, so any body is discarded and only the status code tells the
     * caller whether retiring succeeded.
     */
    @DELETE("api/glasses/devices/{id}")
    suspend fun retireGlassesDevice(@Path("id") id: Int): Response<Unit>

    /**
     * This is the first step of a glasses session. The returned GlassesSessionDto supplies the id
     * that the upload, events, process and update calls put into their paths.
     */
    @POST("api/glasses/sessions")
    suspend fun createGlassesSession(@Body session: CreateGlassesSessionDto): Response<GlassesSessionDto>

    /**
     * A null status omits the filter and requests every session visible to the caller.
     */
    @GET("api/glasses/sessions")
    suspend fun getGlassesSessions(@Query("status") status: String? = null): Response<List<GlassesSessionDto>>

    /**
     * This reads one session by id, in the same DTO as create and update.
     */
    @GET("api/glasses/sessions/{id}")
    suspend fun getGlassesSession(@Path("id") id: Int): Response<GlassesSessionDto>

    /**
     * The update DTO differs from the create DTO, and the full session comes back.
     */
    @PATCH("api/glasses/sessions/{id}")
    suspend fun updateGlassesSession(
        @Path("id") id: Int,
        @Body update: UpdateGlassesSessionDto
    ): Response<GlassesSessionDto>

    /**
     * Despite the get prefix, this is a POST whose reply is a PresignedUrlDto. No media bytes
     * travel in this call, because it only obtains a URL for an upload made separately.
     */
    @POST("api/glasses/sessions/{id}/upload")
    suspend fun getGlassesUploadUrl(
        @Path("id") id: Int,
        @Body request: GlassesUploadRequest
    ): Response<PresignedUrlDto>

    /**
     * Each event is posted to the session. The reply body is discarded as Unit, so success is
     * judged only by the status code.
     */
    @POST("api/glasses/sessions/{id}/events")
    suspend fun postGlassesEvent(
        @Path("id") id: Int,
        @Body event: GlassesEventDto
    ): Response<Unit>

    @POST("api/glasses/sessions/{id}/process")
    suspend fun processGlassesSession(@Path("id") id: Int): Response<GlassesReportDto>

    /**
     * The inspection stream reuses the glasses DTOs, keyed by inspection id instead of session id:
     * start takes CreateGlassesSessionDto and returns a GlassesSessionDto, as createGlassesSession
     * does.
     */
    @POST("api/inspections/{id}/stream/start")
    suspend fun startInspectionBackupStream(
        @Path("id") id: Int,
        @Body session: CreateGlassesSessionDto
    ): Response<GlassesSessionDto>

    /**
     * This mirrors getGlassesUploadUrl for the inspection stream: the same GlassesUploadRequest in
     * and the same PresignedUrlDto out.
     */
    @POST("api/inspections/{id}/stream/upload-url")
    suspend fun getInspectionStreamUploadUrl(
        @Path("id") id: Int,
        @Body request: GlassesUploadRequest
    ): Response<PresignedUrlDto>

    /**
     * This takes the same GlassesEventDto as postGlassesEvent. Unlike that Unit call, the chunk
     * confirmation returns a GlassesSessionEventDto the caller can read.
     */
    @POST("api/inspections/{id}/stream/chunk-confirm")
    suspend fun postInspectionStreamEvent(
        @Path("id") id: Int,
        @Body event: GlassesEventDto
    ): Response<GlassesSessionEventDto>

    /**
     * This closes the stream with an UpdateGlassesSessionDto, the same type updateGlassesSession
     * takes, and returns the final session.
     */
    @POST("api/inspections/{id}/stream/end")
    suspend fun endInspectionBackupStream(
        @Path("id") id: Int,
        @Body update: UpdateGlassesSessionDto
    ): Response<GlassesSessionDto>
    
    // ========== Notifications ==========
    
    @GET("api/notifications")
    suspend fun getNotifications(
        @Query("limit") limit: Int = 50,
        @Query("unread_only") unreadOnly: Boolean = false
    ): Response<Map<String, Any?>>

    /**
     * This reads preferences as a typed DTO, while the update below returns only a
     * BasicActionResponse.
     */
    @GET("api/notifications/preferences")
    suspend fun getNotificationPreferences(): Response<NotificationPreferencesResponse>

    /**
     * The PUT returns a BasicActionResponse rather than the updated preferences, so a caller that
     * needs the new state must read it again.
     */
    @PUT("api/notifications/preferences")
    suspend fun updateNotificationPreferences(
        @Body request: NotificationPreferencesUpdateRequest
    ): Response<BasicActionResponse>

    @PUT("api/notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: Int): Response<Unit>

    /**
     * This is a bodiless POST that marks every notification read. Its Unit reply leaves only the
     * status code to check.
     */
    @POST("api/notifications/mark-all-read")
    suspend fun markAllNotificationsRead(): Response<Unit>
    
    // ========== Invoices ==========
    
    @GET("api/invoices")
    suspend fun getInvoices(): Response<InvoicesResponse>
    
    /**
     * The same InvoiceDto type is returned here and by updateInvoice.
     */
    @GET("api/invoices/{id}")
    suspend fun getInvoice(@Path("id") id: Int): Response<InvoiceDto>

    /**
     * The PATCH sends an UpdateInvoiceRequest, a type separate from InvoiceDto, and the full
     * invoice comes back.
     */
    @PATCH("api/invoices/{id}")
    suspend fun updateInvoice(
        @Path("id") id: Int,
        @Body request: UpdateInvoiceRequest
    ): Response<InvoiceDto>

    /**
     * The status change is sent as a String-to-String map, so every value, including any number,
     * must be passed as a String.
     */
    @PATCH("api/invoices/{id}/status")
    suspend fun updateInvoiceStatus(
        @Path("id") id: Int,
        @Body request: Map<String, String>
    ): Response<Map<String, Any?>>

    @POST("api/invoices/{id}/payment")
    suspend fun recordInvoicePayment(
        @Path("id") id: Int,
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Response<Map<String, Any?>>

    /**
     * This is a bodiless POST: only the invoice id is sent. The email variant sendInvoiceEmail
     * lives under api/company/invoices instead.
     */
    @POST("api/invoices/{id}/send-sms")
    suspend fun sendInvoiceSms(@Path("id") id: Int): Response<BasicActionResponse>
    
    // ========== Proposals ==========
    
    @GET("api/proposals")
    suspend fun getProposals(): Response<ProposalsListResponse>
    
    /**
     * The acceptance payload and reply are both untyped maps. A POST with an empty map still sends
     * {} because the body is required.
     */
    @POST("api/proposals/{id}/accept")
    suspend fun acceptProposal(
        @Path("id") id: Int,
        @Body payload: Map<String, @JvmSuppressWildcards Any?>
    ): Response<Map<String, @JvmSuppressWildcards Any?>>

    @GET("api/deficiencies/{id}/pipeline")
    suspend fun getDeficiencyPipeline(
        @Path("id") deficiencyId: Int
    ): Response<DeficiencyPipelineResponse>

    /**
     * The reply is expected to be a bare JSON array of DeficiencyListItem.
     */
    @GET("api/deficiencies")
    suspend fun getDeficiencies(): Response<List<DeficiencyListItem>>

    /**
     * This is a bodiless POST. The only input is the deficiency id, and the reply is a
     * DeficiencyProposalCreateResponse.
     */
    @POST("api/deficiencies/{id}/create-proposal")
    suspend fun createProposalFromDeficiency(
        @Path("id") deficiencyId: Int
    ): Response<DeficiencyProposalCreateResponse>

    /**
     * This PUT sends the change map whole under api/deficiencies/{id}.
     */
    @PUT("api/deficiencies/{id}")
    suspend fun updateDeficiency(
        @Path("id") deficiencyId: Int,
        @Body payload: Map<String, Any?>
    ): Response<Map<String, Any?>>
    
    // ========== Documents ==========
    
    @GET("api/documents/list")
    suspend fun getDocuments(): Response<DocumentsListResponse>

    /**
     * This returns the same DocumentsListResponse as getDocuments but from api/company/documents,
     * with optional folder, search and customer filters that are dropped when null.
     */
    @GET("api/company/documents")
    suspend fun getCompanyDocuments(
        @Query("folder") folder: String? = null,
        @Query("search") search: String? = null,
        @Query("customer_id") customerId: String? = null
    ): Response<DocumentsListResponse>

    /**
     * The detail read and the PATCH below share DocumentDetailResponse.
     */
    @GET("api/documents/{id}")
    suspend fun getDocumentDetail(
        @Path("id") id: Int
    ): Response<DocumentDetailResponse>

    /**
     * The PATCH body is an untyped map, and the updated detail comes back in the typed form.
     */
    @PATCH("api/documents/{id}")
    suspend fun updateDocumentDetail(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<DocumentDetailResponse>

    /**
     * This DELETE carries the id as a query parameter, not in the path: deleteCompanyDocument(5)
     * requests api/company/documents?id=5.
     */
    @DELETE("api/company/documents")
    suspend fun deleteCompanyDocument(
        @Query("id") id: Int
    ): Response<BasicActionResponse>
    
    @Multipart
    @POST("api/files/upload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody
    ): Response<FileUploadResponse>

    /**
     * Retrofit skips null parts, so leaving documentType or title at null sends only the file
     * part.
     */
    @Multipart
    @POST("api/documents/upload")
    suspend fun uploadDocument(
        @Part file: MultipartBody.Part,
        @Part("document_type") documentType: RequestBody? = null,
        @Part("title") title: RequestBody? = null
    ): Response<DocumentUploadResponse>

    // ========== Onboarding / Import Service ==========

    /**
     * Upload a file for extraction.
     */
    @Multipart
    @POST("api/import/documents/upload")
    suspend fun uploadImportDocument(
        @Part file: MultipartBody.Part,
        @Part("source_platform") sourcePlatform: RequestBody
    ): Response<ImportDocumentUploadResponse>

    /**
     * Poll extraction status for an uploaded import document.
     */
    @GET("api/import/documents/{id}/extraction-status")
    suspend fun getImportExtractionStatus(
        @Path("id") id: String
    ): Response<ExtractionResult>

    /**
     * Confirm (and optionally correct) extracted data.
     */
    @POST("api/import/documents/{id}/confirm-extraction")
    suspend fun confirmImportExtraction(
        @Path("id") id: String,
        @Body request: ConfirmExtractionRequest
    ): Response<ConfirmExtractionResponse>

    /**
     * Re-trigger extraction.
     */
    @POST("api/import/documents/{id}/extract")
    suspend fun triggerImportExtraction(
        @Path("id") id: String
    ): Response<ExtractionResult>

    /**
     * Get import document detail.
     */
    @GET("api/import/documents/{id}")
    suspend fun getImportDocument(
        @Path("id") id: String
    ): Response<ImportDocumentDetail>

    // ========== Tech Dashboard ==========
    
    @GET("api/tech/loaners")
    suspend fun getTechAvailableLoaners(
        @Query("type") type: String? = null
    ): Response<TechLoanersResponse>
    
    /**
     * This reads loaners already deployed, in the same TechLoanersResponse type as the
     * available-loaners call.
     */
    @GET("api/tech/loaners/deployed")
    suspend fun getTechDeployedLoaners(): Response<TechLoanersResponse>

    /**
     * The swap is posted as a typed TechSwapRequest. The unit-swap endpoints further down use
     * untyped maps at a different path.
     */
    @POST("api/tech/swap")
    suspend fun recordTechSwap(@Body request: TechSwapRequest): Response<TechSwapResponse>
    
    // ========== Checklists ==========
    
    @GET("api/checklists")
    suspend fun getChecklists(): Response<ChecklistsResponse>

    /**
     * This maps the same GET api/checklists as getChecklists but adds type and expects a single
     * ChecklistDto. getChecklistByType("annual") requests api/checklists?type=annual, and the
     * reply must be one object, not the list wrapper.
     */
    @GET("api/checklists")
    suspend fun getChecklistByType(@Query("type") type: String): Response<ChecklistDto>

    /** AHJ and insurer inspections */

    @POST("api/ahj/mobile-inspection/start")
    suspend fun startAhjInspection(
        @Body request: AhjInspectionStartDto
    ): Response<AhjInspectionDto>

    /**
     * The reply is a bare JSON array of AhjInspectionDto.
     */
    @GET("api/ahj/mobile-inspection/scheduled")
    suspend fun getAhjScheduledInspections(): Response<List<AhjInspectionDto>>

    /**
     * This uses the same list shape as the scheduled call, from the recent path.
     */
    @GET("api/ahj/mobile-inspection/recent")
    suspend fun getAhjRecentInspections(): Response<List<AhjInspectionDto>>

    /**
     * The full AhjInspectionDto is sent as the PUT body and returned.
     */
    @PUT("api/ahj/mobile-inspection/{id}")
    suspend fun updateAhjInspection(
        @Path("id") id: Int,
        @Body inspection: AhjInspectionDto
    ): Response<AhjInspectionDto>

    /**
     * Completion also sends the whole inspection DTO rather than a separate completion payload.
     */
    @POST("api/ahj/mobile-inspection/{id}/complete")
    suspend fun completeAhjInspection(
        @Path("id") id: Int,
        @Body inspection: AhjInspectionDto
    ): Response<AhjInspectionDto>

    /**
     * The body is a JSON array of deficiencies, and the Unit reply means only the status code
     * reports the outcome.
     */
    @POST("api/ahj/mobile-inspection/{id}/deficiencies")
    suspend fun submitAhjDeficiencies(
        @Path("id") id: Int,
        @Body deficiencies: List<AhjDeficiencyDto>
    ): Response<Unit>

    @POST("api/ahj/mobile-inspection/{id}/media")
    @Multipart
    suspend fun uploadAhjInspectionMedia(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part,
        @Part("metadata") metadata: RequestBody
    ): Response<com.torvanix.app.data.remote.dto.MediaUploadResultDto>

    /**
     * This bodiless POST triggers report generation and returns a ReportResultDto.
     */
    @POST("api/ahj/mobile-inspection/{id}/generate-report")
    suspend fun generateAhjReport(
        @Path("id") id: Int
    ): Response<com.torvanix.app.data.remote.dto.ReportResultDto>

    /**
     * The path has no inspection id, unlike the other AHJ calls, so the request DTO carries
     * everything the server receives about what to re-inspect.
     */
    @POST("api/ahj/inspections/schedule-reinspection")
    suspend fun scheduleReinspection(
        @Body request: com.torvanix.app.data.remote.dto.ScheduleReinspectionDto
    ): Response<Unit>

    /**
     * The results list is the JSON array body, and the reply body is discarded as Unit.
     */
    @POST("api/ahj/mobile-inspection/{id}/reinspection-results")
    suspend fun submitReinspectionResults(
        @Path("id") id: Int,
        @Body results: List<com.torvanix.app.data.remote.dto.ReinspectionResultDto>
    ): Response<Unit>

    /**
     * The premises list comes wrapped in AhjPremisesResponse.
     */
    @GET("api/ahj/premises")
    suspend fun getAhjPremises(): Response<com.torvanix.app.data.remote.dto.AhjPremisesResponse>

    /**
     * premisesId binds to {premisesId}, and the reply is a bare array of AhjDeficiencyDto, the
     * same type submitted by submitAhjDeficiencies.
     */
    @GET("api/ahj/premises/{premisesId}/open-deficiencies")
    suspend fun getAhjOpenDeficiencies(
        @Path("premisesId") premisesId: Int
    ): Response<List<AhjDeficiencyDto>>

    /**
     * This returns all AHJ deficiencies in a wrapper, unlike the per-premises bare list.
     */
    @GET("api/ahj/deficiencies")
    suspend fun getAhjDeficiencies(): Response<AhjDeficienciesResponse>

    /**
     * This reads local codes in a wrapper response.
     */
    @GET("api/ahj/local-codes")
    suspend fun getAhjLocalCodes(): Response<AhjLocalCodesResponse>

    /**
     * Either filter may be null and is then left out of the query.
     */
    @GET("api/ahj/violations")
    suspend fun getAhjViolations(
        @Query("status") status: String? = null,
        @Query("severity") severity: String? = null
    ): Response<AhjViolationsResponse>

    /**
     * The reply is a Map<String, Any>, so callers read the created violation by key.
     */
    @POST("api/ahj/violations")
    suspend fun createAhjViolation(@Body request: AhjViolationCreateDto): Response<Map<String, Any>>

    /**
     * The reply is a bare array of AhjLicenseDto.
     */
    @GET("api/ahj/licenses")
    suspend fun getAhjLicenses(): Response<List<AhjLicenseDto>>

    /**
     * This reads the dashboard DTO, imported from the data.model package rather than
     * data.remote.dto.
     */
    @GET("api/ahj/dashboard")
    suspend fun getAhjDashboard(): Response<AhjDashboardDto>

    /**
     * This reads submissions in a wrapper response.
     */
    @GET("api/ahj/submissions")
    suspend fun getAhjSubmissions(): Response<AhjSubmissionsResponse>

    /**
     * The insurer endpoints follow the same dashboard, inspections, media and report pattern as
     * the AHJ endpoints, with their own DTOs.
     */
    @GET("api/insurer/dashboard")
    suspend fun getInsurerDashboard(): Response<InsurerDashboardDto>

    /**
     * The properties list comes wrapped; the single-property call below returns a separate detail
     * type.
     */
    @GET("api/insurer/properties")
    suspend fun getInsurerProperties(): Response<InsurerPropertiesResponse>

    /**
     * The Int id selects one property and returns InsurerPropertyDetailResponse.
     */
    @GET("api/insurer/properties/{id}")
    suspend fun getInsurerProperty(@Path("id") id: Int): Response<InsurerPropertyDetailResponse>

    /**
     * The reply is a bare array of InsurerInspectionDto.
     */
    @GET("api/insurer/inspections/scheduled")
    suspend fun getInsurerScheduledInspections(): Response<List<InsurerInspectionDto>>

    /**
     * This uses the same list shape as the scheduled call, from the recent path.
     */
    @GET("api/insurer/inspections/recent")
    suspend fun getInsurerRecentInspections(): Response<List<InsurerInspectionDto>>

    /**
     * Starting posts an InsurerInspectionStartDto and returns the created InsurerInspectionDto.
     */
    @POST("api/insurer/inspections/start")
    suspend fun startInsurerInspection(@Body request: InsurerInspectionStartDto): Response<InsurerInspectionDto>

    /**
     * The full inspection DTO is sent as the PUT body.
     */
    @PUT("api/insurer/inspections/{id}")
    suspend fun updateInsurerInspection(
        @Path("id") id: Int,
        @Body inspection: InsurerInspectionDto
    ): Response<InsurerInspectionDto>

    /**
     * Completion sends the whole inspection DTO, as the AHJ completion does.
     */
    @POST("api/insurer/inspections/{id}/complete")
    suspend fun completeInsurerInspection(
        @Path("id") id: Int,
        @Body inspection: InsurerInspectionDto
    ): Response<InsurerInspectionDto>

    /**
     * This has the same multipart shape as uploadAhjInspectionMedia: a self-named file part plus a
     * named metadata part.
     */
    @POST("api/insurer/inspections/{id}/media")
    @Multipart
    suspend fun uploadInsurerInspectionMedia(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part,
        @Part("metadata") metadata: RequestBody
    ): Response<MediaUploadResultDto>

    /**
     * This bodiless POST triggers generation and returns ReportResultDto.
     */
    @POST("api/insurer/inspections/{id}/generate-report")
    suspend fun generateInsurerReport(@Path("id") id: Int): Response<ReportResultDto>

    /**
     * This reads the insurer deficiency list in a wrapper.
     */
    @GET("api/insurer/deficiencies")
    suspend fun getInsurerDeficiencies(): Response<InsurerDeficienciesResponse>

    /**
     * This reads analytics as a single DTO.
     */
    @GET("api/insurer/analytics")
    suspend fun getInsurerAnalytics(): Response<InsurerAnalyticsDto>

    /** Monitoring and service log */

    @GET("api/v1/monitoring/accounts")
    suspend fun getMonitoringAccounts(): Response<List<Map<String, Any>>>

    /**
     * The monitoring endpoints sit under api/v1 while the rest of this interface does not. Bodies
     * and replies here are maps with non-null Any values.
     */
    @POST("api/v1/monitoring/accounts")
    suspend fun createMonitoringAccount(@Body account: Map<String, Any>): Response<Map<String, Any>>

    /**
     * This reads one account as an untyped map.
     */
    @GET("api/v1/monitoring/accounts/{id}")
    suspend fun getMonitoringAccount(@Path("id") id: Int): Response<Map<String, Any>>

    /**
     * This PUTs the whole account map.
     */
    @PUT("api/v1/monitoring/accounts/{id}")
    suspend fun updateMonitoringAccount(
        @Path("id") id: Int,
        @Body account: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * resolved is a nullable Boolean. null omits it, while true or false sends resolved=true or
     * resolved=false.
     */
    @GET("api/v1/monitoring/alerts")
    suspend fun getMonitoringAlerts(
        @Query("resolved") resolved: Boolean? = null
    ): Response<List<Map<String, Any>>>

    /**
     * Resolving is a PUT of a payload map to the alert id rather than a dedicated resolve path.
     */
    @PUT("api/v1/monitoring/alerts/{id}")
    suspend fun resolveMonitoringAlert(
        @Path("id") id: Int,
        @Body payload: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * Contacts, zones, signal tests, certificates and call-log entries all nest under
     * accounts/{id}, and each has a GET list and a POST create.
     */
    @GET("api/v1/monitoring/accounts/{id}/contacts")
    suspend fun getMonitoringContacts(@Path("id") id: Int): Response<List<Map<String, Any>>>

    /**
     * This creates a contact under the account in the path.
     */
    @POST("api/v1/monitoring/accounts/{id}/contacts")
    suspend fun createMonitoringContact(
        @Path("id") id: Int,
        @Body contact: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * This reads the zones of one account as a bare array of maps.
     */
    @GET("api/v1/monitoring/accounts/{id}/zones")
    suspend fun getMonitoringZones(@Path("id") id: Int): Response<List<Map<String, Any>>>

    /**
     * This creates a zone under the account in the path.
     */
    @POST("api/v1/monitoring/accounts/{id}/zones")
    suspend fun createMonitoringZone(
        @Path("id") id: Int,
        @Body zone: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * This reads the signal-test history of one account.
     */
    @GET("api/v1/monitoring/accounts/{id}/signal-tests")
    suspend fun getMonitoringSignalTests(@Path("id") id: Int): Response<List<Map<String, Any>>>

    /**
     * This posts one signal test under the account.
     */
    @POST("api/v1/monitoring/accounts/{id}/signal-tests")
    suspend fun createMonitoringSignalTest(
        @Path("id") id: Int,
        @Body test: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * This reads the certificates of one account.
     */
    @GET("api/v1/monitoring/accounts/{id}/certificates")
    suspend fun getMonitoringCertificates(@Path("id") id: Int): Response<List<Map<String, Any>>>

    /**
     * This creates a certificate under the account.
     */
    @POST("api/v1/monitoring/accounts/{id}/certificates")
    suspend fun createMonitoringCertificate(
        @Path("id") id: Int,
        @Body cert: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * This reads the call log of one account as a bare array.
     */
    @GET("api/v1/monitoring/accounts/{id}/call-log")
    suspend fun getMonitoringCallLog(@Path("id") id: Int): Response<List<Map<String, Any>>>

    /**
     * This adds one call-log entry to the account.
     */
    @POST("api/v1/monitoring/accounts/{id}/call-log")
    suspend fun createMonitoringCallLogEntry(
        @Path("id") id: Int,
        @Body entry: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * page and limit are always sent: getServiceLog() requests ?page=1&limit=50, and service_type
     * is added only when non-null.
     */
    @GET("api/service-log")
    suspend fun getServiceLog(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 50,
        @Query("service_type") serviceType: String? = null
    ): Response<com.torvanix.app.data.remote.dto.ServiceLogListResponse>

    /**
     * Create and update share ServiceLogCreateRequest and ServiceLogCreateResponse.
     */
    @POST("api/service-log")
    suspend fun createServiceLogEntry(
        @Body request: com.torvanix.app.data.remote.dto.ServiceLogCreateRequest
    ): Response<com.torvanix.app.data.remote.dto.ServiceLogCreateResponse>

    /**
     * This PUTs the same request type used for creation to the entry id.
     */
    @PUT("api/service-log/{id}")
    suspend fun updateServiceLogEntry(
        @Path("id") id: Int,
        @Body request: com.torvanix.app.data.remote.dto.ServiceLogCreateRequest
    ): Response<com.torvanix.app.data.remote.dto.ServiceLogCreateResponse>

    // ========== Customer Portal ==========
    
    @GET("api/portal/customer")
    suspend fun getPortalProfile(): Response<PortalProfileDto>
    
    /**
     * The full PortalProfileDto is sent as the PUT body and returned.
     */
    @PUT("api/portal/customer")
    suspend fun updatePortalProfile(@Body profile: PortalProfileDto): Response<PortalProfileDto>

    /**
     * The Unit reply means success is judged only by the status code.
     */
    @POST("api/portal/change-password")
    suspend fun changePortalPassword(@Body request: ChangePasswordRequest): Response<Unit>
    
    /**
     * The reply is a bare array of PortalAppointmentDto.
     */
    @GET("api/portal/appointments")
    suspend fun getPortalAppointments(): Response<List<PortalAppointmentDto>>
    
    /**
     * The same DTO type is posted and returned.
     */
    @POST("api/portal/appointments")
    suspend fun createPortalAppointment(@Body appointment: PortalAppointmentDto): Response<PortalAppointmentDto>

    /**
     * This bodiless POST sends an empty body with only the appointment id in the path.
     */
    @POST("api/portal/appointments/{id}/cancel")
    suspend fun cancelPortalAppointment(@Path("id") id: Int): Response<Unit>
    
    /**
     * The reply is a bare array of support tickets.
     */
    @GET("api/portal/support")
    suspend fun getPortalSupportTickets(): Response<List<PortalSupportTicketDto>>
    
    /**
     * The same ticket DTO type is posted and returned.
     */
    @POST("api/portal/support")
    suspend fun createPortalSupportTicket(@Body ticket: PortalSupportTicketDto): Response<PortalSupportTicketDto>
    
    /**
     * The reply is a bare array of documents, unlike the wrapped company document list.
     */
    @GET("api/portal/documents")
    suspend fun getPortalDocuments(): Response<List<PortalDocumentDto>>
    
    /**
     * This reads the portal dashboard as one DTO.
     */
    @GET("api/portal/dashboard")
    suspend fun getPortalDashboard(): Response<PortalDashboardDto>
    
    /**
     * The reply is a bare array of PortalInspectionDto.
     */
    @GET("api/portal/inspections")
    suspend fun getPortalInspections(): Response<List<PortalInspectionDto>>
    
    /**
     * The reply is a bare array of PortalEquipmentDto.
     */
    @GET("api/portal/equipment")
    suspend fun getPortalEquipment(): Response<List<PortalEquipmentDto>>
    
    /**
     * The reply is a bare array of PortalProposalDto.
     */
    @GET("api/portal/proposals")
    suspend fun getPortalProposals(): Response<List<PortalProposalDto>>
    
    /**
     * The customer's response is posted as ProposalResponseDto, and the reply body is discarded as
     * Unit.
     */
    @POST("api/portal/proposals/{id}/respond")
    suspend fun respondToProposal(
        @Path("id") id: Int,
        @Body response: ProposalResponseDto
    ): Response<Unit>
    
    /**
     * Locations have list, create, update and delete calls, and every one uses PortalLocationDto.
     */
    @GET("api/portal/locations")
    suspend fun getPortalLocations(): Response<List<PortalLocationDto>>
    
    /**
     * This creates a location and returns it in the same type.
     */
    @POST("api/portal/locations")
    suspend fun createPortalLocation(@Body location: PortalLocationDto): Response<PortalLocationDto>
    
    /**
     * This PUTs the full location DTO to its id.
     */
    @PUT("api/portal/locations/{id}")
    suspend fun updatePortalLocation(
        @Path("id") id: Int,
        @Body location: PortalLocationDto
    ): Response<PortalLocationDto>
    
    /**
     * This DELETE returns Unit, so only the status code reports the outcome.
     */
    @DELETE("api/portal/locations/{id}")
    suspend fun deletePortalLocation(@Path("id") id: Int): Response<Unit>
    
    /**
     * Buildings follow the same list, create, update and delete pattern as locations, with
     * BuildingDto.
     */
    @GET("api/portal/buildings")
    suspend fun getPortalBuildings(): Response<List<BuildingDto>>
    
    /**
     * This creates a building and returns it in the same type.
     */
    @POST("api/portal/buildings")
    suspend fun createPortalBuilding(@Body building: BuildingDto): Response<BuildingDto>
    
    /**
     * This PUTs the full building DTO.
     */
    @PUT("api/portal/buildings/{id}")
    suspend fun updatePortalBuilding(
        @Path("id") id: Int,
        @Body building: BuildingDto
    ): Response<BuildingDto>
    
    /**
     * This DELETE returns Unit.
     */
    @DELETE("api/portal/buildings/{id}")
    suspend fun deletePortalBuilding(@Path("id") id: Int): Response<Unit>
    
    /**
     * The Unit reply gives the caller no server data back; only the status code shows acceptance.
     */
    @POST("api/portal/emergency/submit")
    suspend fun submitEmergencyRequest(@Body request: EmergencyRequestDto): Response<Unit>

    /**
     * Route optimization is a POST under api/scheduling, not under the portal path.
     */
    @POST("api/scheduling/route-optimize")
    suspend fun optimizeRoute(@Body request: RouteOptimizationRequestDto): Response<RouteOptimizationResponseDto>

    /**
     * This reads the compliance summary as one DTO.
     */
    @GET("api/portal/compliance")
    suspend fun getPortalCompliance(): Response<PortalComplianceDto>

    /**
     * The templates come back as a bare array.
     */
    @GET("api/portal/self-inspections/templates")
    suspend fun getSelfInspectionTemplates(): Response<List<SelfInspectionTemplateDto>>

    /**
     * Submitted self-inspections come back in a wrapper.
     */
    @GET("api/portal/self-inspections")
    suspend fun getSelfInspections(): Response<SelfInspectionListResponse>

    /**
     * The same SelfInspectionDto type is posted and returned.
     */
    @POST("api/portal/self-inspections")
    suspend fun submitSelfInspection(@Body inspection: SelfInspectionDto): Response<SelfInspectionDto>

    /**
     * The reply is a bare array of payment methods.
     */
    @GET("api/portal/payment-methods")
    suspend fun getPortalPaymentMethods(): Response<List<PortalPaymentMethodDto>>

    /**
     * This bodiless POST sends an empty body and returns a PortalSetupIntentDto.
     */
    @POST("api/portal/payment-methods/setup")
    suspend fun setupPaymentMethod(): Response<PortalSetupIntentDto>

    /**
     * The reply is a bare array of portal work orders.
     */
    @GET("api/portal/work-orders")
    suspend fun getPortalWorkOrders(): Response<List<PortalWorkOrderDto>>

    /**
     * The reply is a bare array of portal invoices.
     */
    @GET("api/portal/invoices")
    suspend fun getPortalInvoices(): Response<List<PortalInvoiceDto>>

    /**
     * This bodiless POST sends only the invoice id and returns a PortalPaymentResultDto.
     */
    @POST("api/portal/invoices/{id}/pay")
    suspend fun payPortalInvoice(@Path("id") id: Int): Response<PortalPaymentResultDto>

    /**
     * This posts the same InspectionDto as createInspection, but to api/portal/inspections.
     */
    @POST("api/portal/inspections")
    suspend fun submitCustomerInspection(@Body inspection: InspectionDto): Response<InspectionDto>

    /** Company / Enterprise */
    @GET("api/company/stats")
    suspend fun getCompanyStats(): Response<CompanyStatsDto>

    /**
     * This reads the billing plan as BillingPlanResponse.
     */
    @GET("api/company/billing")
    suspend fun getCompanyBilling(): Response<BillingPlanResponse>

    /**
     * This reads company inspections in a wrapper.
     */
    @GET("api/company/inspections")
    suspend fun getCompanyInspections(): Response<CompanyInspectionsResponse>

    /**
     * limit and page are always sent: getCompanyCustomers() requests ?limit=500&page=1. search and
     * status are added only when non-null.
     */
    @GET("api/company/customers")
    suspend fun getCompanyCustomers(
        @Query("limit") limit: Int = 500,
        @Query("page") page: Int = 1,
        @Query("search") search: String? = null,
        @Query("status") status: String? = null
    ): Response<CompanyCustomersResponse>

    /**
     * The String id is URL-encoded into the path, and the reply is
     * QuickStartCustomerDetailResponse.
     */
    @GET("api/company/customers/{id}")
    suspend fun getCompanyCustomerDetail(@Path("id") id: String): Response<QuickStartCustomerDetailResponse>

    /**
     * The GET and POST share the recording-notice path and RecordingNoticeStatusDto, so the
     * acknowledge reply has the same shape as the status read.
     */
    @GET("api/company/customers/{id}/recording-notice")
    suspend fun getCustomerRecordingNoticeStatus(@Path("id") id: String): Response<RecordingNoticeStatusDto>

    /**
     * This bodiless POST acknowledges the notice for the customer in the path.
     */
    @POST("api/company/customers/{id}/recording-notice")
    suspend fun acknowledgeCustomerRecordingNotice(@Path("id") id: String): Response<RecordingNoticeStatusDto>

    /**
     * This reads today's work orders in the same WorkOrdersListResponse as getWorkOrders.
     */
    @GET("api/company/work-orders/today")
    suspend fun getTodayCompanyWorkOrders(): Response<WorkOrdersListResponse>

    /**
     * This reads upcoming work orders in the same list type.
     */
    @GET("api/company/work-orders/upcoming")
    suspend fun getUpcomingCompanyWorkOrders(): Response<WorkOrdersListResponse>

    /**
     * Every filter is nullable and is dropped when null. getCompanyWorkOrders(status = "open")
     * requests ?status=open, and the date strings are sent as given, with no format enforced here.
     */
    @GET("api/company/work-orders")
    suspend fun getCompanyWorkOrders(
        @Query("status") status: String? = null,
        @Query("assigned_to") assignedTo: String? = null,
        @Query("customer_id") customerId: String? = null,
        @Query("date_from") dateFrom: String? = null,
        @Query("date_to") dateTo: String? = null
    ): Response<WorkOrdersListResponse>

    /**
     * Creation posts an untyped map but gets back a typed CompanyWorkOrderDetailResponse.
     */
    @POST("api/company/work-orders")
    suspend fun createCompanyWorkOrder(@Body payload: Map<String, Any?>): Response<CompanyWorkOrderDetailResponse>

    /**
     * This reads the same typed detail that every company work-order mutation returns.
     */
    @GET("api/company/work-orders/{id}")
    suspend fun getCompanyWorkOrder(@Path("id") id: Int): Response<CompanyWorkOrderDetailResponse>

    /**
     * Update, status, notes, assign, arrive, complete and invoice all return
     * CompanyWorkOrderDetailResponse. Most are PUTs; notes and invoice are POSTs.
     */
    @PUT("api/company/work-orders/{id}")
    suspend fun updateCompanyWorkOrder(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<CompanyWorkOrderDetailResponse>

    /**
     * The status change has its own status sub-path rather than going through the general update.
     */
    @PUT("api/company/work-orders/{id}/status")
    suspend fun updateCompanyWorkOrderStatus(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<CompanyWorkOrderDetailResponse>

    /**
     * A note is added with a POST, unlike the PUT sub-paths around it.
     */
    @POST("api/company/work-orders/{id}/notes")
    suspend fun addCompanyWorkOrderNote(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<CompanyWorkOrderDetailResponse>

    /**
     * Assignment is a PUT of a payload map to the assign sub-path.
     */
    @PUT("api/company/work-orders/{id}/assign")
    suspend fun assignCompanyWorkOrder(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<CompanyWorkOrderDetailResponse>

    /**
     * Arrival is recorded with a PUT of a payload map.
     */
    @PUT("api/company/work-orders/{id}/arrive")
    suspend fun arriveCompanyWorkOrder(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<CompanyWorkOrderDetailResponse>

    /**
     * Completion is a PUT here, while api/work-orders/{id}/complete uses POST.
     */
    @PUT("api/company/work-orders/{id}/complete")
    suspend fun completeCompanyWorkOrder(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?>
    ): Response<CompanyWorkOrderDetailResponse>

    /**
     * As with finalizeInspectionRecord, the emptyMap() default keeps the required body present, so
     * omitting the payload sends {}.
     */
    @POST("api/company/work-orders/{id}/invoice")
    suspend fun createCompanyWorkOrderInvoice(
        @Path("id") id: Int,
        @Body payload: Map<String, Any?> = emptyMap()
    ): Response<CompanyWorkOrderDetailResponse>

    /**
     * view defaults to "items" and page and limit are always sent: getCompanyInventory() requests
     * ?view=items&page=1&limit=50.
     */
    @GET("api/company/inventory")
    suspend fun getCompanyInventory(
        @Query("view") view: String = "items",
        @Query("search") search: String? = null,
        @Query("category") category: String? = null,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 50
    ): Response<CompanyInventoryResponse>

    /**
     * This reads low-stock items as a typed response.
     */
    @GET("api/company/inventory/low-stock")
    suspend fun getCompanyLowStock(): Response<InventoryLowStockResponse>

    /**
     * technicianId binds to its own placeholder and selects one truck's stock.
     */
    @GET("api/company/inventory/truck/by-tech/{technicianId}")
    suspend fun getTruckInventoryByTechnician(
        @Path("technicianId") technicianId: Int
    ): Response<TruckStockResponse>

    /**
     * This reads today's schedule as a typed response.
     */
    @GET("api/mobile/schedule/today")
    suspend fun getMobileScheduleToday(): Response<MobileScheduleTodayResponse>

    /**
     * This reads the commission summary as a typed response.
     */
    @GET("api/mobile/commissions/summary")
    suspend fun getMobileCommissionSummary(): Response<MobileCommissionSummaryResponse>

    /**
     * This reads today's timesheet as a typed response.
     */
    @GET("api/mobile/timesheets/today")
    suspend fun getMobileTimesheetToday(): Response<MobileTimesheetTodayResponse>

    /**
     * barcode is non-null, so this always sends ?barcode=. It differs from lookupEquipment, whose
     * keys are all optional.
     */
    @GET("api/mobile/equipment/lookup")
    suspend fun mobileEquipmentLookup(
        @Query("barcode") barcode: String
    ): Response<MobileEquipmentLookupResponse>

    /**
     * Clock-in and clock-out post the same MobileClockRequest but return different reply types.
     * The time-tracking clock calls further down use untyped maps instead.
     */
    @POST("api/mobile/timesheets/clock-in")
    suspend fun mobileClockIn(
        @Body request: MobileClockRequest
    ): Response<MobileClockInResponse>

    /**
     * This posts the same request type as mobileClockIn to the clock-out path.
     */
    @POST("api/mobile/timesheets/clock-out")
    suspend fun mobileClockOut(
        @Body request: MobileClockRequest
    ): Response<MobileClockOutResponse>

    /**
     * This reads the inspection types for one inspection.
     */
    @GET("api/mobile/inspections/{inspectionId}/types")
    suspend fun getMobileInspectionTypes(
        @Path("inspectionId") inspectionId: Int
    ): Response<MobileInspectionTypesResponse>

    /**
     * The three filters are Strings dropped when null. No date format is checked here.
     */
    @GET("api/company/commission-history")
    suspend fun getCommissionHistory(
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("technician_id") technicianId: String? = null
    ): Response<CommissionHistoryResponse>

    /**
     * This reads remaining founding-contractor slots.
     */
    @GET("api/founding-contractor/slots-remaining")
    suspend fun getFoundingSlotsRemaining(): Response<FoundingSlotsDto>

    /**
     * This reads the caller's founding-contractor status.
     */
    @GET("api/founding-contractor/status")
    suspend fun getFoundingContractorStatus(): Response<FoundingContractorStatusDto>

    /** Offline sync */

    @POST("api/offline/sync")
    suspend fun syncOfflineData(@Body payload: Map<String, Any>): Response<Map<String, Any>>

    /** Uploads and transcription */

    @POST("api/s3/presign")
    suspend fun getPresignedUrls(@Body request: Map<String, Any>): Response<Map<String, Any>>

    /**
     * The single multipart part is the audio file, carrying its own form-data name. No other field
     * is sent.
     */
    @Multipart
    @POST("api/ai/transcribe")
    suspend fun transcribeAudio(
        @Part file: MultipartBody.Part
    ): Response<com.torvanix.app.data.remote.dto.TranscriptionResponse>

    /** Voice transcript processing */

    @POST("api/voice/transcribe")
    suspend fun processVoiceTranscript(
        @Body request: VoiceTranscribeRequestDto
    ): Response<VoiceTranscribeResponseDto>

    /**
     * This posts an untyped map to record inventory used on a work order.
     */
    @POST("api/company/inventory/use")
    suspend fun useInventoryOnWorkOrder(@Body payload: Map<String, Any>): Response<Map<String, Any>>

    /** Loaner / unit swap tracking */

    @GET("api/unit-swaps")
    suspend fun getUnitSwaps(
        @Query("customer_id") customerId: String? = null,
        @Query("serial") serial: String? = null
    ): Response<Map<String, Any>>

    /**
     * This records a swap as an untyped map at api/unit-swaps, separate from the typed
     * api/tech/swap endpoint.
     */
    @POST("api/unit-swaps")
    suspend fun recordUnitSwap(@Body request: Map<String, Any>): Response<Map<String, Any>>

    /**
     * Both filters are optional, and the reply is an untyped map.
     */
    @GET("api/shop-inventory")
    suspend fun getShopInventory(
        @Query("status") status: String? = null,
        @Query("unit_type") unitType: String? = null
    ): Response<Map<String, Any>>

    /**
     * This bodiless POST to api/company/invoices/{id}/send-email sends only the id, like
     * sendInvoiceSms under api/invoices.
     */
    @POST("api/company/invoices/{id}/send-email")
    suspend fun sendInvoiceEmail(@Path("id") id: Int): Response<BasicActionResponse>

    /**
     * The Unit reply means registration success is judged only by the status code.
     */
    @POST("api/push-token")
    suspend fun registerPushToken(@Body request: PushTokenRequest): Response<Unit>

    /**
     * This posts a typed request and returns an OnMyWayResponse.
     */
    @POST("api/sms/on-my-way")
    suspend fun sendOnMyWaySms(@Body request: OnMyWayRequest): Response<OnMyWayResponse>

    /**
     * The parts come back as a bare array of maps with non-null values.
     */
    @GET("api/work-orders/{id}/parts")
    suspend fun getWorkOrderParts(@Path("id") id: Int): Response<List<Map<String, Any>>>

    /**
     * This adds one part to the work order as a map.
     */
    @POST("api/work-orders/{id}/parts")
    suspend fun addWorkOrderPart(
        @Path("id") id: Int,
        @Body part: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * This returns the same ProposalsListResponse as getProposals, with optional filters dropped
     * when null.
     */
    @GET("api/company/proposals")
    suspend fun getCompanyProposals(
        @Query("status") status: String? = null,
        @Query("customer_id") customerId: String? = null,
        @Query("search") search: String? = null
    ): Response<ProposalsListResponse>

    /**
     * This reads one proposal as ProposalDetailDto.
     */
    @GET("api/company/proposals/{id}")
    suspend fun getCompanyProposal(@Path("id") id: Int): Response<ProposalDetailDto>

    /**
     * The PATCH sends a map with non-null values, so clearing a field cannot be expressed with a
     * null entry here.
     */
    @PATCH("api/company/proposals/{id}")
    suspend fun updateCompanyProposal(
        @Path("id") id: Int,
        @Body payload: Map<String, Any>
    ): Response<ProposalDetailDto>

    /**
     * This reads tenant branding as one DTO.
     */
    @GET("api/company/branding")
    suspend fun getTenantBranding(): Response<TenantBrandingDto>

    /**
     * A null customer_id requests every contract.
     */
    @GET("api/company/contracts")
    suspend fun getCompanyContracts(
        @Query("customer_id") customerId: String? = null
    ): Response<CompanyContractsResponse>

    /**
     * This reads one contract by Int id.
     */
    @GET("api/company/contracts/{id}")
    suspend fun getCompanyContract(@Path("id") id: Int): Response<CompanyContractDetailResponse>

    /**
     * The PUT has no id in its path, so the payload map carries all the data the server receives
     * about which contract to change.
     */
    @PUT("api/company/contracts")
    suspend fun updateCompanyContractStatus(
        @Body payload: Map<String, Any>
    ): Response<BasicActionResponse>

    /**
     * days is always sent: getExpiringContracts() requests ?days=90.
     */
    @GET("api/company/contracts/expiring")
    suspend fun getExpiringContracts(
        @Query("days") days: Int = 90
    ): Response<CompanyContractsResponse>

    /**
     * This reads the company's technicians as a typed response.
     */
    @GET("api/company/technicians")
    suspend fun getCompanyTechnicians(): Response<TechniciansResponse>

    /**
     * date and range are both optional and omitted when null.
     */
    @GET("api/dispatch/assignments")
    suspend fun getDispatchAssignments(
        @Query("date") date: String? = null,
        @Query("range") range: String? = null
    ): Response<DispatchAssignmentsResponse>

    /**
     * The PATCH targets the collection path with no id, so the map body is all the server receives
     * about which assignment to change.
     */
    @PATCH("api/dispatch/assignments")
    suspend fun updateDispatchAssignment(
        @Body payload: Map<String, Any>
    ): Response<DispatchAssignmentMutationDto>

    /**
     * start and end are optional Strings, and the reply is a bare array of untyped event maps.
     */
    @GET("api/scheduling/events")
    suspend fun getSchedulingEvents(
        @Query("start") start: String? = null,
        @Query("end") end: String? = null
    ): Response<List<Map<String, Any>>>

    /**
     * This posts one event map and returns the created event as a map.
     */
    @POST("api/scheduling/events")
    suspend fun createSchedulingEvent(@Body event: Map<String, Any>): Response<Map<String, Any>>

    /**
     * active defaults to true and is always sent, so inactive entries appear only with active =
     * false. Pagination is limit plus offset: with limit 200, the second page uses offset = 200.
     */
    @GET("api/price-book")
    suspend fun getPriceBook(
        @Query("search") search: String? = null,
        @Query("category") category: String? = null,
        @Query("active") active: Boolean = true,
        @Query("limit") limit: Int = 200,
        @Query("offset") offset: Int = 0
    ): Response<PriceBookResponse>

    /**
     * This bodiless POST returns an untyped map.
     */
    @POST("api/price-book/sync-stripe")
    suspend fun syncStripePriceBook(): Response<Map<String, Any>>

    /**
     * limit is always sent, defaulting to 50.
     */
    @GET("api/milo/chat/history")
    suspend fun getMiloChatHistory(
        @Query("limit") limit: Int = 50
    ): Response<MiloChatHistoryResponse>

    /**
     * The request is typed, but the chat reply is an untyped map read by key.
     */
    @POST("api/milo/chat")
    suspend fun miloChat(@Body request: MiloChatRequest): Response<Map<String, Any>>

    /**
     * This is a POST that returns a MiloUploadResponse. No file bytes travel in this call.
     */
    @POST("api/milo/upload")
    suspend fun getMiloUploadUrl(@Body request: MiloUploadRequest): Response<MiloUploadResponse>

    /**
     * date and export are optional Strings added only when non-null.
     */
    @GET("api/milo/daily-log")
    suspend fun getMiloDailyLog(
        @Query("date") date: String? = null,
        @Query("export") export: String? = null
    ): Response<MiloDailyLogResponse>

    /**
     * This reads time-tracking status as an untyped map.
     */
    @GET("api/time-tracking/status")
    suspend fun getTimeTrackingStatus(): Response<Map<String, Any>>

    /**
     * The start and end dates are optional Strings, and the reply is a bare array of entry maps.
     */
    @GET("api/time-tracking/entries")
    suspend fun getTimeTrackingEntries(
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null
    ): Response<List<Map<String, Any>>>

    /**
     * This is separate from mobileClockIn: it uses a different path and untyped maps in both
     * directions.
     */
    @POST("api/time-tracking/clock-in")
    suspend fun clockIn(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, @JvmSuppressWildcards Any?>>

    /**
     * This is the counterpart to clockIn under api/time-tracking.
     */
    @POST("api/time-tracking/clock-out")
    suspend fun clockOut(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, @JvmSuppressWildcards Any?>>

    /**
     * This reads the offline preload data as one untyped map.
     */
    @GET("api/offline/preload")
    suspend fun getOfflinePreload(): Response<Map<String, @JvmSuppressWildcards Any?>>

    /** Care */

    @GET("api/care/opt-in-aggregate")
    suspend fun getCareOptIn(): Response<CareOptInDto>

    /**
     * The opt-in GET and POST share the same path. The POST sends an untyped map and returns the
     * typed CareOptInDto.
     */
    @POST("api/care/opt-in-aggregate")
    suspend fun updateCareOptIn(@Body payload: Map<String, @JvmSuppressWildcards Any?>): Response<CareOptInDto>

    /**
     * A null category requests every resource.
     */
    @GET("api/care/resources")
    suspend fun getCareResources(@Query("category") category: String? = null): Response<CareResourcesResponse>

    /**
     * period is always sent and defaults to the string "30d".
     */
    @GET("api/care/trends")
    suspend fun getCareTrends(@Query("period") period: String = "30d"): Response<CareTrendsResponse>

    /**
     * This posts a typed screening request and returns a CareScreeningResultDto.
     */
    @POST("api/care/screening")
    suspend fun submitCareScreening(@Body request: CareScreeningRequestDto): Response<CareScreeningResultDto>

    /**
     * This posts a typed check-in and returns the stored CareCheckInDto.
     */
    @POST("api/care/checkin")
    suspend fun submitCareCheckIn(@Body request: CareCheckInRequestDto): Response<CareCheckInDto>
}
