/*
 * Declares the Retrofit endpoints for dispatch, CRM, invoicing and payments, fleet, proposals,
 * inventory, expenses and commissions, the customer portal and social posts. Each method is a
 * suspend call returning a Retrofit Response, so HTTP errors arrive as unsuccessful responses
 * rather than exceptions. Record ids are Int path segments. Optional filters are nullable @Query
 * parameters that default to null, and Retrofit leaves a null query parameter out of the URL, so a
 * call with no argument fetches the unfiltered list. Updating an opportunity, invoice or proposal
 * sends with PUT the same payload type that its create call sends with POST.
 */
package com.torvanix.app.data.api

import com.torvanix.app.data.model.AcceptProposalPayload
import com.torvanix.app.data.model.CommissionSummaryDto
import com.torvanix.app.data.model.CrmActivityDto
import com.torvanix.app.data.model.CrmActivityPayload
import com.torvanix.app.data.model.CrmPipelineDto
import com.torvanix.app.data.model.DispatchBoardDto
import com.torvanix.app.data.model.DispatchJobDto
import com.torvanix.app.data.model.DocumentUploadPayload
import com.torvanix.app.data.model.EmployeeCommissionDto
import com.torvanix.app.data.model.ExpenseDto
import com.torvanix.app.data.model.ExpensePayload
import com.torvanix.app.data.model.FuelLogDto
import com.torvanix.app.data.model.FuelLogPayload
import com.torvanix.app.data.model.InventoryAdjustPayload
import com.torvanix.app.data.model.InventoryItemDto
import com.torvanix.app.data.model.InventoryTransferPayload
import com.torvanix.app.data.model.InvoiceDto
import com.torvanix.app.data.model.InvoicePayload
import com.torvanix.app.data.model.JobAssignPayload
import com.torvanix.app.data.model.JobStatusPayload
import com.torvanix.app.data.model.MaintenanceDto
import com.torvanix.app.data.model.MaintenancePayload
import com.torvanix.app.data.model.OpportunityDto
import com.torvanix.app.data.model.OpportunityPayload
import com.torvanix.app.data.model.PaymentDto
import com.torvanix.app.data.model.PaymentPayload
import com.torvanix.app.data.model.PortalBuildingDetailDto
import com.torvanix.app.data.model.PortalContractorDto
import com.torvanix.app.data.model.PortalDashboardDto
import com.torvanix.app.data.model.PortalDeficiencyDto
import com.torvanix.app.data.model.PortalDocumentDto
import com.torvanix.app.data.model.PortalReportDetailDto
import com.torvanix.app.data.model.PortalReportDto
import com.torvanix.app.data.model.ProposalDto
import com.torvanix.app.data.model.ProposalPayload
import com.torvanix.app.data.model.ServiceRequestPayload
import com.torvanix.app.data.model.SocialAccountDto
import com.torvanix.app.data.model.SocialPostDto
import com.torvanix.app.data.model.SocialPostPayload
import com.torvanix.app.data.model.TruckStockDto
import com.torvanix.app.data.model.VehicleDetailDto
import com.torvanix.app.data.model.VehicleDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PortalApi {

    // ── Dispatch board ────────────────────────────────────────────────────────
    @GET("api/dispatch/board")
    suspend fun getDispatchBoard(): Response<DispatchBoardDto>

    /**
     * Assigning a job and changing its status both PUT to sub-resources of the same job id. Both
     * return the resulting DispatchJobDto rather than the whole board.
     */
    @PUT("api/dispatch/jobs/{id}/assign")
    suspend fun assignJob(@Path("id") id: Int, @Body assignment: JobAssignPayload): Response<DispatchJobDto>

    @PUT("api/dispatch/jobs/{id}/status")
    suspend fun updateJobStatus(@Path("id") id: Int, @Body status: JobStatusPayload): Response<DispatchJobDto>

    // ── CRM ───────────────────────────────────────────────────────────────────
    @GET("api/crm/pipeline")
    suspend fun getCrmPipeline(): Response<CrmPipelineDto>

    @POST("api/crm/opportunities")
    suspend fun createOpportunity(@Body opportunity: OpportunityPayload): Response<OpportunityDto>

    @PUT("api/crm/opportunities/{id}")
    suspend fun updateOpportunity(@Path("id") id: Int, @Body opportunity: OpportunityPayload): Response<OpportunityDto>

    @POST("api/crm/opportunities/{id}/activity")
    suspend fun addCrmActivity(@Path("id") id: Int, @Body activity: CrmActivityPayload): Response<CrmActivityDto>

    // ── Invoices & Payments ───────────────────────────────────────────────────
    @POST("api/invoices")
    suspend fun createInvoice(@Body invoice: InvoicePayload): Response<InvoiceDto>

    @PUT("api/invoices/{id}")
    suspend fun updateInvoice(@Path("id") id: Int, @Body invoice: InvoicePayload): Response<InvoiceDto>

    /**
     * sendInvoice and sendProposal send a POST with no body and return Response<Unit>, so success
     * is judged only from the status code.
     */
    @POST("api/invoices/{id}/send")
    suspend fun sendInvoice(@Path("id") id: Int): Response<Unit>

    /**
     * invoiceId defaults to null, and a null value drops invoice_id from the query string. For
     * example, getPayments() requests api/payments, while getPayments(12) requests
     * api/payments?invoice_id=12.
     */
    @GET("api/payments")
    suspend fun getPayments(@Query("invoice_id") invoiceId: Int? = null): Response<List<PaymentDto>>

    @POST("api/payments")
    suspend fun recordPayment(@Body payment: PaymentPayload): Response<PaymentDto>

    // ── Fleet ─────────────────────────────────────────────────────────────────
    @GET("api/fleet")
    suspend fun getFleet(): Response<List<VehicleDto>>

    @GET("api/fleet/{id}")
    suspend fun getVehicleDetail(@Path("id") id: Int): Response<VehicleDetailDto>

    /**
     * Fuel and maintenance entries are posted under the vehicle id in the path, next to the GET on
     * api/fleet/{id} that returns the vehicle's detail.
     */
    @POST("api/fleet/{id}/fuel")
    suspend fun addFuelLog(@Path("id") id: Int, @Body fuel: FuelLogPayload): Response<FuelLogDto>

    @POST("api/fleet/{id}/maintenance")
    suspend fun addMaintenance(@Path("id") id: Int, @Body maintenance: MaintenancePayload): Response<MaintenanceDto>

    // ── Proposals ─────────────────────────────────────────────────────────────
    @GET("api/proposals")
    suspend fun getProposals(@Query("status") status: String? = null): Response<List<ProposalDto>>

    @POST("api/proposals")
    suspend fun createProposal(@Body proposal: ProposalPayload): Response<ProposalDto>

    @PUT("api/proposals/{id}")
    suspend fun updateProposal(@Path("id") id: Int, @Body proposal: ProposalPayload): Response<ProposalDto>

    @POST("api/proposals/{id}/send")
    suspend fun sendProposal(@Path("id") id: Int): Response<Unit>

    // ── Inventory ─────────────────────────────────────────────────────────────
    @GET("api/inventory")
    suspend fun getInventory(): Response<List<InventoryItemDto>>

    /**
     * A transfer posts to a fixed path with all its data in the body and returns nothing. By
     * contrast, adjustInventory targets one item by id and returns that item's InventoryItemDto.
     */
    @POST("api/inventory/transfer")
    suspend fun transferInventory(@Body transfer: InventoryTransferPayload): Response<Unit>

    @POST("api/inventory/{id}/adjust")
    suspend fun adjustInventory(@Path("id") id: Int, @Body adjustment: InventoryAdjustPayload): Response<InventoryItemDto>

    /**
     * The Kotlin parameter is named id but binds to the {vehicleId} placeholder through its
     * annotation. The annotation's name, not the parameter's name, must match the path.
     */
    @GET("api/inventory/truck/{vehicleId}")
    suspend fun getTruckStock(@Path("vehicleId") id: Int): Response<List<TruckStockDto>>

    // ── Expenses & Commissions ────────────────────────────────────────────────
    @GET("api/expenses")
    suspend fun getExpenses(@Query("start") start: String? = null, @Query("end") end: String? = null): Response<List<ExpenseDto>>

    @POST("api/expenses")
    suspend fun createExpense(@Body expense: ExpensePayload): Response<ExpenseDto>

    /**
     * period is optional. Passing null sends a bare api/commissions with no period parameter, and
     * the reply is a single CommissionSummaryDto rather than a list.
     */
    @GET("api/commissions")
    suspend fun getCommissions(@Query("period") period: String? = null): Response<CommissionSummaryDto>

    /**
     * The parameter is called employeeId but is bound to the {id} placeholder by the annotation.
     */
    @GET("api/commissions/employee/{id}")
    suspend fun getEmployeeCommissions(@Path("id") employeeId: Int): Response<EmployeeCommissionDto>

    // ── Portal ────────────────────────────────────────────────────────────────
    @GET("api/portal/reports")
    suspend fun getPortalReports(@Query("building_id") buildingId: Int? = null): Response<List<PortalReportDto>>

    @GET("api/portal/reports/{id}")
    suspend fun getPortalReportDetail(@Path("id") id: Int): Response<PortalReportDetailDto>

    /**
     * The status filter is a free-form String that is passed through unchanged. A null value omits
     * it from the URL.
     */
    @GET("api/portal/deficiencies")
    suspend fun getPortalDeficiencies(@Query("status") status: String? = null): Response<List<PortalDeficiencyDto>>

    /**
     * The deficiency id goes in the path even though the method is named for a proposal. The
     * proposal choice travels in AcceptProposalPayload, and the reply carries no body.
     */
    @PUT("api/portal/deficiencies/{id}/accept-proposal")
    suspend fun acceptProposal(@Path("id") deficiencyId: Int, @Body payload: AcceptProposalPayload): Response<Unit>

    /**
     * This returns Response<Unit>, so the created service request's details are not returned to
     * the caller.
     */
    @POST("api/portal/service-requests")
    suspend fun createServiceRequest(@Body request: ServiceRequestPayload): Response<Unit>

    /**
     * This GET shares api/portal/documents with uploadPortalDocument, which POSTs to the same
     * path. This call lists documents, filtered by building_id only when buildingId is non-null.
     */
    @GET("api/portal/documents")
    suspend fun getPortalDocuments(@Query("building_id") buildingId: Int? = null): Response<List<PortalDocumentDto>>

    @GET("api/portal/contractors")
    suspend fun getPortalContractors(): Response<List<PortalContractorDto>>

    @GET("api/portal/buildings/{id}")
    suspend fun getPortalBuildingDetail(@Path("id") id: Int): Response<PortalBuildingDetailDto>

    @GET("api/portal/dashboard")
    suspend fun getPortalDashboard(): Response<PortalDashboardDto>

    /**
     * The upload is sent as a DocumentUploadPayload body on the same path the GET lists from, and
     * the created PortalDocumentDto is returned.
     */
    @POST("api/portal/documents")
    suspend fun uploadPortalDocument(@Body doc: DocumentUploadPayload): Response<PortalDocumentDto>

    // ── Social Hub ────────────────────────────────────────────────────────────
    @GET("api/social/posts")
    suspend fun getSocialPosts(): Response<List<SocialPostDto>>

    /**
     * Creating a post returns the resulting SocialPostDto. getSocialPosts takes no filters and
     * always fetches the full list.
     */
    @POST("api/social/posts")
    suspend fun createSocialPost(@Body post: SocialPostPayload): Response<SocialPostDto>

    /**
     * Accounts are listed with no parameters, separately from the posts endpoints.
     */
    @GET("api/social/accounts")
    suspend fun getSocialAccounts(): Response<List<SocialAccountDto>>
}
