/*
 * Declares the Retrofit endpoints under api/ahj for the dashboard, buildings, submission review,
 * complaints, training, pre-incident plans, enforcement, analytics, incidents and NFIRS reports,
 * assets, hydrants, medications, scheduling, activities, exposures and mobile inspections. Each
 * method is a suspend function returning a Retrofit Response, so HTTP error codes come back as
 * values to check through isSuccessful or code instead of as thrown exceptions. The interface
 * holds no state; order matters only where a call takes the id of a record another call created.
 */
package com.torvanix.app.data.api

import com.torvanix.app.data.model.ActivityDto
import com.torvanix.app.data.model.ActivityPayload
import com.torvanix.app.data.model.AhjAnalyticsDto
import com.torvanix.app.data.model.AhjBuildingDetailDto
import com.torvanix.app.data.model.AhjBuildingDto
import com.torvanix.app.data.model.AhjDashboardDto
import com.torvanix.app.data.model.AssetCheckDto
import com.torvanix.app.data.model.AssetCheckPayload
import com.torvanix.app.data.model.CommunityProfileDto
import com.torvanix.app.data.model.ComplaintDto
import com.torvanix.app.data.model.ComplaintPayload
import com.torvanix.app.data.model.DepartmentAssetDto
import com.torvanix.app.data.model.EnforcementActionDto
import com.torvanix.app.data.model.EnforcementActionPayload
import com.torvanix.app.data.model.EnforcementCaseDto
import com.torvanix.app.data.model.EnforcementCasePayload
import com.torvanix.app.data.model.ExposureLogDto
import com.torvanix.app.data.model.ExposurePayload
import com.torvanix.app.data.model.FlowTestDto
import com.torvanix.app.data.model.FlowTestPayload
import com.torvanix.app.data.model.HydrantDto
import com.torvanix.app.data.model.IncidentDto
import com.torvanix.app.data.model.IncidentPayload
import com.torvanix.app.data.model.IncidentUpdatePayload
import com.torvanix.app.data.model.InvestigationDto
import com.torvanix.app.data.model.InvestigationPayload
import com.torvanix.app.data.model.LeaveRequestDto
import com.torvanix.app.data.model.LeaveRequestPayload
import com.torvanix.app.data.model.MedicationDto
import com.torvanix.app.data.model.MedicationLogDto
import com.torvanix.app.data.model.MedicationLogPayload
import com.torvanix.app.data.model.MobileInspectionStartPayload
import com.torvanix.app.data.model.MobileInspectionStartResponse
import com.torvanix.app.data.model.MobileInspectionSubmitPayload
import com.torvanix.app.data.model.MobileInspectionSubmitResponse
import com.torvanix.app.data.model.NfirsPayload
import com.torvanix.app.data.model.NfirsReportDto
import com.torvanix.app.data.model.NfirsSubmissionResult
import com.torvanix.app.data.model.PreIncidentPlanDto
import com.torvanix.app.data.model.PreIncidentPlanPayload
import com.torvanix.app.data.model.ShiftScheduleDto
import com.torvanix.app.data.model.ShiftTradeDto
import com.torvanix.app.data.model.ShiftTradePayload
import com.torvanix.app.data.model.SubmissionDto
import com.torvanix.app.data.model.SubmissionReviewPayload
import com.torvanix.app.data.model.TrainingCourseDto
import com.torvanix.app.data.model.TrainingRecordDto
import com.torvanix.app.data.model.TrainingSessionDto
import com.torvanix.app.data.model.TrainingSessionPayload

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AhjApi {

    // ── Dashboard & Buildings ─────────────────────────────────

    @GET("api/ahj/dashboard")
    suspend fun getAhjDashboard(): Response<AhjDashboardDto>

    /**
     * A null status leaves compliance_status out of the URL, so getAhjBuildings() requests
     * api/ahj/buildings and getAhjBuildings(s) requests api/ahj/buildings?compliance_status=s; the
     * other nullable filters here behave the same way.
     */
    @GET("api/ahj/buildings")
    suspend fun getAhjBuildings(
        @Query("compliance_status") status: String? = null
    ): Response<List<AhjBuildingDto>>

    @GET("api/ahj/buildings/{id}")
    suspend fun getAhjBuildingDetail(
        @Path("id") id: Int
    ): Response<AhjBuildingDetailDto>

    // ── Submissions ───────────────────────────────────────────

    @GET("api/ahj/submissions")
    suspend fun getSubmissions(
        @Query("status") status: String? = null
    ): Response<List<SubmissionDto>>

    /**
     * The reply decodes to the same SubmissionDto type that getSubmissions lists, not to a
     * separate review type.
     */
    @PUT("api/ahj/submissions/{id}/review")
    suspend fun reviewSubmission(
        @Path("id") id: Int,
        @Body review: SubmissionReviewPayload
    ): Response<SubmissionDto>

    // ── Community ─────────────────────────────────────────────

    @GET("api/ahj/community")
    suspend fun getCommunityProfiles(): Response<List<CommunityProfileDto>>

    /**
     * No profile id is in the URL, so any link between a complaint and a profile can only travel
     * in the ComplaintPayload body.
     */
    @POST("api/ahj/community/complaints")
    suspend fun createComplaint(@Body complaint: ComplaintPayload): Response<ComplaintDto>

    // ── Training ──────────────────────────────────────────────

    @GET("api/ahj/training")
    suspend fun getTrainingCourses(): Response<List<TrainingCourseDto>>

    @POST("api/ahj/training/sessions")
    suspend fun createTrainingSession(@Body session: TrainingSessionPayload): Response<TrainingSessionDto>

    /**
     * The Kotlin parameter is named id but binds to {memberId}; the annotation value must keep
     * matching the path template or Retrofit rejects the method.
     */
    @GET("api/ahj/training/records/{memberId}")
    suspend fun getMemberTrainingRecords(@Path("memberId") id: Int): Response<List<TrainingRecordDto>>

    // ── Pre-Incident Planning ─────────────────────────────────

    @GET("api/ahj/buildings/{id}/preplan")
    suspend fun getPreIncidentPlan(@Path("id") buildingId: Int): Response<PreIncidentPlanDto>

    /**
     * PUT to the same path that getPreIncidentPlan reads, keyed by building id; its last segment
     * is preplan, not an id, so EtagCacheInterceptor adds no If-Match here.
     */
    @PUT("api/ahj/buildings/{id}/preplan")
    suspend fun updatePreIncidentPlan(@Path("id") buildingId: Int, @Body plan: PreIncidentPlanPayload): Response<PreIncidentPlanDto>

    // ── Enforcement ───────────────────────────────────────────

    @GET("api/ahj/enforcement")
    suspend fun getEnforcementCases(
        @Query("status") status: String? = null
    ): Response<List<EnforcementCaseDto>>

    @POST("api/ahj/enforcement")
    suspend fun createEnforcementCase(
        @Body payload: EnforcementCasePayload
    ): Response<EnforcementCaseDto>

    /**
     * Actions nest under one case's Int id, and the reply is the new EnforcementActionDto, not the
     * updated case.
     */
    @POST("api/ahj/enforcement/{id}/action")
    suspend fun addEnforcementAction(
        @Path("id") caseId: Int,
        @Body action: EnforcementActionPayload
    ): Response<EnforcementActionDto>

    // ── Analytics ─────────────────────────────────────────────

    @GET("api/ahj/analytics")
    suspend fun getAnalytics(
        @Query("start") start: String?,
        @Query("end") end: String?
    ): Response<AhjAnalyticsDto>

    // ── Incident Management ───────────────────────────────────

    @GET("api/ahj/incidents")
    suspend fun getIncidents(
        @Query("status") status: String? = null
    ): Response<List<IncidentDto>>

    /**
     * Creation and update take different payload types, IncidentPayload here and
     * IncidentUpdatePayload below, and both reply with IncidentDto.
     */
    @POST("api/ahj/incidents")
    suspend fun createIncident(@Body incident: IncidentPayload): Response<IncidentDto>

    /**
     * This PUT path ends in a numeric id, so EtagCacheInterceptor, if it is in the chain, attaches
     * an If-Match it cached from an earlier successful response on the same incident path.
     */
    @PUT("api/ahj/incidents/{id}")
    suspend fun updateIncident(
        @Path("id") id: Int,
        @Body update: IncidentUpdatePayload
    ): Response<IncidentDto>

    @GET("api/ahj/investigations")
    suspend fun getInvestigations(): Response<List<InvestigationDto>>

    @POST("api/ahj/investigations")
    suspend fun createInvestigation(@Body investigation: InvestigationPayload): Response<InvestigationDto>

    @GET("api/ahj/nfirs")
    suspend fun getNfirsReports(): Response<List<NfirsReportDto>>

    /**
     * Creating a report and sending it to the state are separate calls: this POST makes the
     * report, then submitNfirsToState acts on it by id.
     */
    @POST("api/ahj/nfirs")
    suspend fun createNfirsReport(@Body report: NfirsPayload): Response<NfirsReportDto>

    /**
     * Carries no body, only the report id, and decodes to NfirsSubmissionResult rather than
     * NfirsReportDto.
     */
    @POST("api/ahj/nfirs/{id}/submit")
    suspend fun submitNfirsToState(@Path("id") id: Int): Response<NfirsSubmissionResult>

    // ── Assets & Equipment ────────────────────────────────────

    @GET("api/ahj/assets")
    suspend fun getDepartmentAssets(): Response<List<DepartmentAssetDto>>

    @POST("api/ahj/assets/{id}/check")
    suspend fun recordAssetCheck(
        @Path("id") assetId: Int,
        @Body check: AssetCheckPayload
    ): Response<AssetCheckDto>

    @GET("api/ahj/hydrants")
    suspend fun getHydrants(): Response<List<HydrantDto>>

    /**
     * Flow tests nest under a hydrant id the same way asset checks nest under an asset id.
     */
    @POST("api/ahj/hydrants/{id}/flow-test")
    suspend fun recordFlowTest(
        @Path("id") hydrantId: Int,
        @Body test: FlowTestPayload
    ): Response<FlowTestDto>

    @GET("api/ahj/assets/medications")
    suspend fun getMedicationInventory(): Response<List<MedicationDto>>

    @POST("api/ahj/assets/medications/log")
    suspend fun logMedicationAdministration(
        @Body log: MedicationLogPayload
    ): Response<MedicationLogDto>

    // ── Personnel & Scheduling ────────────────────────────────

    @GET("api/ahj/schedule")
    suspend fun getShiftSchedule(
        @Query("month") month: String?
    ): Response<List<ShiftScheduleDto>>

    /**
     * Trade and leave requests post only a body to sibling schedule paths, and each replies with
     * its own DTO rather than an updated schedule.
     */
    @POST("api/ahj/schedule/trade")
    suspend fun requestShiftTrade(
        @Body trade: ShiftTradePayload
    ): Response<ShiftTradeDto>

    @POST("api/ahj/schedule/leave")
    suspend fun requestLeave(
        @Body request: LeaveRequestPayload
    ): Response<LeaveRequestDto>

    // ── Activity Feed ─────────────────────────────────────────

    @GET("api/ahj/activities")
    suspend fun getActivities(
        @Query("date") date: String?
    ): Response<List<ActivityDto>>

    /**
     * POST to the same path that getActivities reads with GET; that call leaves its nullable date
     * out of the URL when it is null.
     */
    @POST("api/ahj/activities")
    suspend fun logActivity(
        @Body activity: ActivityPayload
    ): Response<ActivityDto>

    // ── Health & Safety ───────────────────────────────────────

    @POST("api/ahj/health/exposures")
    suspend fun logExposure(
        @Body exposure: ExposurePayload
    ): Response<ExposureLogDto>

    @GET("api/ahj/health/exposures/{memberId}")
    suspend fun getExposureLogs(
        @Path("memberId") id: Int
    ): Response<List<ExposureLogDto>>

    // ── Mobile Inspection ─────────────────────────────────────

    @POST("api/ahj/mobile-inspection/start")
    suspend fun startMobileInspection(
        @Body payload: MobileInspectionStartPayload
    ): Response<MobileInspectionStartResponse>

    /**
     * The id here is a String, unlike the Int ids elsewhere in this interface; Retrofit
     * URL-encodes it into the {id} segment.
     */
    @POST("api/ahj/mobile-inspection/{id}/submit")
    suspend fun submitMobileInspection(
        @Path("id") id: String,
        @Body payload: MobileInspectionSubmitPayload
    ): Response<MobileInspectionSubmitResponse>

}
