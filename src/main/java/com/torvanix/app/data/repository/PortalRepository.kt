/*
 * Gives screens one entry point for portal and field-operations data, built from PortalApi and
 * TorvanixApi calls, the Room DAOs and SyncManager's queue. Server lists reach Room through the
 * private pull helper, which writes rows keyed "srv-<server id>" and skips any row whose stored
 * copy is PENDING. Other reads hand the response straight back as a Result. Local mutations first
 * upsert a "loc-" row or a PENDING copy of an existing row, then enqueue the matching request,
 * often only when the parent row has a server id. The pulledRowWrites mutex is shared by pull and
 * by the edits to pulled rows, so the two never interleave.
 */
package com.torvanix.app.data.repository

import android.util.Log
import com.google.gson.Gson
import com.torvanix.app.data.api.DisclosureApi
import com.torvanix.app.data.api.PortalApi
import com.torvanix.app.data.local.dao.CommissionDao
import com.torvanix.app.data.local.dao.CommissionRuleDao
import com.torvanix.app.data.local.dao.CrmActivityDao
import com.torvanix.app.data.local.dao.CrmOpportunityDao
import com.torvanix.app.data.local.dao.CustomerBuildingDao
import com.torvanix.app.data.local.dao.CustomerContractorDao
import com.torvanix.app.data.local.dao.CustomerDocumentDao
import com.torvanix.app.data.local.dao.DispatchJobDao
import com.torvanix.app.data.local.dao.ExpenseDao
import com.torvanix.app.data.local.dao.FuelLogDao
import com.torvanix.app.data.local.dao.InventoryItemDao
import com.torvanix.app.data.local.dao.InvoiceLineItemDao
import com.torvanix.app.data.local.dao.PaymentDao
import com.torvanix.app.data.local.dao.ProposalDao
import com.torvanix.app.data.local.dao.ProposalLineItemDao
import com.torvanix.app.data.local.dao.PurchaseOrderDao
import com.torvanix.app.data.local.dao.SocialPostDao
import com.torvanix.app.data.local.dao.TruckStockDao
import com.torvanix.app.data.local.dao.VehicleDao
import com.torvanix.app.data.local.dao.VehicleMaintenanceDao
import com.torvanix.app.data.local.entity.CommissionEntity
import com.torvanix.app.data.local.entity.CommissionRuleEntity
import com.torvanix.app.data.local.entity.CrmActivityEntity
import com.torvanix.app.data.local.entity.CrmOpportunityEntity
import com.torvanix.app.data.local.entity.CustomerBuildingEntity
import com.torvanix.app.data.local.entity.CustomerContractorEntity
import com.torvanix.app.data.local.entity.CustomerDocumentEntity
import com.torvanix.app.data.local.entity.DispatchJobEntity
import com.torvanix.app.data.local.entity.ExpenseEntity
import com.torvanix.app.data.local.entity.FuelLogEntity
import com.torvanix.app.data.local.entity.InventoryItemEntity
import com.torvanix.app.data.local.entity.PaymentEntity
import com.torvanix.app.data.local.entity.ProposalEntity
import com.torvanix.app.data.local.entity.ProposalLineItemEntity
import com.torvanix.app.data.local.entity.SocialPostEntity
import com.torvanix.app.data.local.entity.TruckStockEntity
import com.torvanix.app.data.local.entity.VehicleEntity
import com.torvanix.app.data.local.entity.VehicleMaintenanceEntity
import com.torvanix.app.data.model.AcceptProposalPayload
import com.torvanix.app.data.model.CommissionSummaryDto
import com.torvanix.app.data.model.CrmActivityPayload
import com.torvanix.app.data.model.DocumentUploadPayload
import com.torvanix.app.data.model.ExpensePayload
import com.torvanix.app.data.model.FuelLogPayload
import com.torvanix.app.data.model.InvoiceDto
import com.torvanix.app.data.model.InvoicePayload
import com.torvanix.app.data.model.InventoryAdjustPayload
import com.torvanix.app.data.model.InventoryTransferPayload
import com.torvanix.app.data.model.JobAssignPayload
import com.torvanix.app.data.model.JobStatusPayload
import com.torvanix.app.data.model.MaintenancePayload
import com.torvanix.app.data.model.OpportunityPayload
import com.torvanix.app.data.model.PaymentPayload
import com.torvanix.app.data.model.PortalDashboardDto
import com.torvanix.app.data.model.PortalDeficiencyDto
import com.torvanix.app.data.model.PortalReportDto
import com.torvanix.app.data.model.ProposalLineItemPayload
import com.torvanix.app.data.model.ProposalPayload
import com.torvanix.app.data.model.ServiceRequestPayload
import com.torvanix.app.data.model.SocialPostPayload
import com.torvanix.app.data.remote.TorvanixApi
import com.torvanix.app.data.remote.dto.PortalInvoiceDto
import com.torvanix.app.data.sync.SyncManager
import com.torvanix.app.disclosure.CaptureEventDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton
import java.util.UUID

/**
 * Sync status stamped on every row built from a server response.
 */
private const val SYNCED = "SYNCED"
/**
 * Marks a row changed on the device. pull compares the stored status against this value only, so a
 * row with any other status is overwritten by the server copy.
 */
private const val PENDING = "PENDING"
/**
 * Wall-clock milliseconds for the local_updated_at and date fields. Each call reads the clock
 * again, so two calls inside one constructor can differ slightly.
 */
private fun ts() = System.currentTimeMillis()
/**
 * Rows created on the device get ids with a "loc-" prefix, which keeps them apart from the
 * "srv-<id>" ids that pulls assign.
 */
private fun newId() = "loc-${UUID.randomUUID()}"

/**
 * Unified data access for the full feature surface — wraps the
 * [PortalApi] (server pulls), the [SyncManager] (queued mutations)
 * and the local Room DAOs. Methods follow the same shape everywhere:
 *
 *   - **Observe** — return a `Flow<List<…>>` of Room entities.
 *   - **Mutate (local-first)** — write the row to Room immediately
 *     and enqueue a pending action so the screen reflects the change
 *     even when offline.
 */
@Singleton
class PortalRepository @Inject constructor(
    private val api: PortalApi,
    private val syncManager: SyncManager,
    val customerBuildingDao: CustomerBuildingDao,
    val customerContractorDao: CustomerContractorDao,
    val customerDocumentDao: CustomerDocumentDao,
    val proposalDao: ProposalDao,
    val proposalLineItemDao: ProposalLineItemDao,
    val invoiceLineItemDao: InvoiceLineItemDao,
    val paymentDao: PaymentDao,
    val commissionDao: CommissionDao,
    val commissionRuleDao: CommissionRuleDao,
    val inventoryDao: InventoryItemDao,
    val truckStockDao: TruckStockDao,
    val purchaseOrderDao: PurchaseOrderDao,
    val vehicleDao: VehicleDao,
    val vehicleMaintenanceDao: VehicleMaintenanceDao,
    val fuelLogDao: FuelLogDao,
    val dispatchJobDao: DispatchJobDao,
    val crmOpportunityDao: CrmOpportunityDao,
    val crmActivityDao: CrmActivityDao,
    val expenseDao: ExpenseDao,
    val socialPostDao: SocialPostDao,
    private val torvanixApi: TorvanixApi,
    disclosureApi: DisclosureApi
) {

    /** Where the portal's and SP's protected screens (SecureSurface) report screen captures. */
    val captureEvents = CaptureEventDispatcher(disclosureApi)

    /** Serialises a pull's check-and-write with the local changes to pulled rows, so a change made meanwhile stays. */
    private val pulledRowWrites = Mutex()

    /**
     * Pulls one of the server's lists into its local table, as [refreshCustomerContractors] does:
     * row ids come from the server ids ("srv-<id>"), so repeated pulls replace the same rows. A row
     * whose stored copy ([stored] gives its sync status) is PENDING, changed here and not yet synced, is left as it is.
     */
    private suspend fun <B, R> pull(
        fetch: suspend () -> Response<B>, rows: (B) -> List<R>, save: suspend (R) -> Unit,
        stored: suspend (R) -> String? = { null }
    ): Result<Int> =
        runCatching {
            // A thrown fetch error, or any exception below, becomes a Result.failure through
            // runCatching instead of reaching the caller.
            val response = fetch()
            // A non-2xx reply fails the pull with its status code, for example "HTTP 503", and
            // nothing is written.
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
            // A null body maps to an empty list, so the pull succeeds with a count of 0 and writes
            // nothing.
            val list = response.body()?.let(rows).orEmpty()
            // The status check and the save run under one lock that is held for the whole list.
            // Without it, a local edit landing between stored() and save() would be overwritten by
            // the server copy. Callers that pass no stored lambda get null for every row, so every
            // row is saved.
            pulledRowWrites.withLock { list.forEach { if (stored(it) != PENDING) save(it) } }
            // The count is the number of rows received, including any that were skipped because
            // they were PENDING.
            list.size
        }

    // -----------------------------------------------------------------
    // Portal dashboard (server pull)
    // -----------------------------------------------------------------

    suspend fun fetchPortalDashboard(): Result<PortalDashboardDto> = runCatching {
        val response = api.getPortalDashboard()
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        // A missing body is a failure here, whereas the list fetches below turn it into an empty
        // list.
        response.body() ?: throw IllegalStateException("empty body")
    }

    // -----------------------------------------------------------------
    // Customer profile (buildings, contractors, documents)
    // -----------------------------------------------------------------

    fun observeCustomerBuildings(tenantId: Int, userId: Int): Flow<List<CustomerBuildingEntity>> =
        customerBuildingDao.observeForUser(tenantId, userId)

    fun observeCustomerContractors(tenantId: Int, userId: Int): Flow<List<CustomerContractorEntity>> =
        customerContractorDao.observeForUser(tenantId, userId)

    fun observeCustomerDocuments(tenantId: Int, userId: Int): Flow<List<CustomerDocumentEntity>> =
        customerDocumentDao.observeForUser(tenantId, userId)

    /**
     * Pulls the customer's contractors into the local table that [observeCustomerContractors]
     * reads. Row ids come from the server ids, so repeated pulls replace the same rows.
     */
    suspend fun refreshCustomerContractors(tenantId: Int, userId: Int): Result<Int> = runCatching {
        val response = api.getPortalContractors()
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        // Each server contractor becomes a row with id "srv-<id>", so id 42 gives "srv-42" and the
        // upsert replaces the row from an earlier pull instead of adding one. Trades are stored as
        // a Gson JSON string, and null trades stay null.
        val rows = (response.body() ?: emptyList()).map {
            CustomerContractorEntity(
                "srv-${it.id}", it.id, tenantId, userId, it.companyName, it.contractorId,
                it.trades?.let { trades -> Gson().toJson(trades) }, it.licenseNumber, it.insuranceStatus,
                it.insuranceExpiry, it.ontimeRate, it.resolutionRate, it.avgResponseDays, it.rejectionRate,
                it.phone, it.email, SYNCED, ts()
            )
        }
        // This method writes through upsertAll directly, without the pulledRowWrites lock and
        // without a sync-status check, so every received row is written.
        customerContractorDao.upsertAll(rows)
        rows.size
    }

    suspend fun fetchPortalDeficiencies(status: String? = null): Result<List<PortalDeficiencyDto>> = runCatching {
        val response = api.getPortalDeficiencies(status)
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        // A successful reply with no body counts as no deficiencies. The same rule holds for
        // reports below.
        response.body() ?: emptyList()
    }

    suspend fun fetchPortalReports(buildingId: Int? = null): Result<List<PortalReportDto>> = runCatching {
        val response = api.getPortalReports(buildingId)
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        response.body() ?: emptyList()
    }

    /**
     * Only enqueues the PUT, with the deficiency id as clientId. No local row changes here.
     */
    suspend fun acceptProposalForDeficiency(deficiencyId: Int, tier: String?) {
        syncManager.enqueue(
            entityType = "deficiency_accept",
            endpoint = "api/portal/deficiencies/$deficiencyId/accept-proposal",
            method = "PUT",
            payload = AcceptProposalPayload(tier),
            clientId = deficiencyId.toString()
        )
    }

    suspend fun uploadDocument(
        tenantId: Int,
        userId: Int,
        buildingId: Int?,
        name: String,
        type: String,
        sharing: String,
        notes: String?,
        localPath: String?
    ): CustomerDocumentEntity {
        // The first status value is PENDING only when a file path is given and SYNCED when there
        // is no file. The other status value is always PENDING.
        val local = CustomerDocumentEntity(
            newId(),
            null,
            tenantId,
            userId,
            buildingId,
            name,
            type,
            localPath,
            null,
            sharing,
            ts(),
            userId,
            notes,
            if (localPath != null) "PENDING" else "SYNCED",
            "PENDING",
            ts()
        )
        // The row is stored before enqueueing, so the document appears in observeCustomerDocuments
        // even if the enqueue call then throws.
        customerDocumentDao.upsert(local)
        // The payload carries the local file path, not the file contents, and the local id is
        // passed as clientId.
        syncManager.enqueue(
            entityType = "customer_document",
            endpoint = "api/portal/documents",
            method = "POST",
            payload = DocumentUploadPayload(buildingId, name, type, sharing, notes, localPath),
            clientId = local.id
        )
        return local
    }

    // -----------------------------------------------------------------
    // Service requests
    // -----------------------------------------------------------------

    suspend fun requestService(
        buildingId: Int?,
        description: String,
        urgency: String,
        contractorId: Int? = null
    ) {
        // Service requests have no local table. The request exists only in the sync queue and
        // carries no clientId.
        syncManager.enqueue(
            entityType = "service_request",
            endpoint = "api/portal/service-requests",
            method = "POST",
            payload = ServiceRequestPayload(buildingId, description, urgency, contractorId),
            clientId = null
        )
    }

    // -----------------------------------------------------------------
    // Proposals + quote calculator
    // -----------------------------------------------------------------

    fun observeProposals(tenantId: Int): Flow<List<ProposalEntity>> =
        proposalDao.observeAll(tenantId)

    /**
     * Pulled proposals fill only the fields the server list provides and leave the rest as 0.0,
     * null or false. A stored row with the same "srv-" id and PENDING status is skipped, so a send
     * made on the device and waiting to sync keeps its "sent" status.
     */
    suspend fun refreshProposals(tenantId: Int) = pull({ api.getProposals() }, { body ->
        body.map {
            // The arguments are positional and must match ProposalEntity's constructor, the same
            // layout that saveProposalDraft uses.
            ProposalEntity(
                "srv-${it.id}", it.id, tenantId, it.customerId, it.proposalNumber, it.title, it.status, it.totalAmount, 0.0, 0.0,
                null, null, false, null, it.sentDate, null, it.acceptedDate, null, null, null, null, SYNCED, ts()
            )
        }
    }, proposalDao::upsert) { proposalDao.findById(it.id)?.sync_status }

    fun observeProposalLines(proposalId: String): Flow<List<ProposalLineItemEntity>> =
        proposalLineItemDao.observeForProposal(proposalId)

    /**
     * Persist a proposal (and its line items) locally and enqueue for
     * sync. Line items reference the proposal's local id.
     */
    suspend fun saveProposalDraft(
        tenantId: Int,
        customerId: String?,
        title: String,
        lines: List<ProposalLineItemPayload>,
        deficiencyId: Int?,
        tiered: Boolean
    ): ProposalEntity {
        // The total is the sum of quantity × unit price. For example, lines of 2 × 50.0 and 1 ×
        // 30.0 give 130.0, and an empty list gives 0.0.
        val total = lines.sumOf { it.quantity * it.unit_price }
        // A new draft starts with status "draft", no server id and no proposal number, and carries
        // the deficiency id and the tiered flag.
        val proposal = ProposalEntity(
            newId(),
            null,
            tenantId,
            customerId,
            null,
            title,
            "draft",
            total,
            0.0,
            0.0,
            null,
            null,
            tiered,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            deficiencyId,
            "PENDING",
            ts()
        )
        // Line items reference proposal.id, which is the local id, not a server id.
        proposalDao.upsert(proposal)
        // Each line stores its own total and its list index as a sort position, which keeps the
        // order the caller gave.
        proposalLineItemDao.upsertAll(
            lines.mapIndexed { idx, payload ->
                ProposalLineItemEntity(
                    newId(),
                    null,
                    tenantId,
                    proposal.id,
                    payload.tier,
                    payload.description,
                    payload.quantity,
                    payload.unit_price,
                    payload.quantity * payload.unit_price,
                    idx,
                    "PENDING",
                    ts()
                )
            }
        )
        // Only one request is queued. The POST carries the whole line list, so the line rows are
        // not queued separately.
        syncManager.enqueue(
            entityType = "proposal",
            endpoint = "api/proposals",
            method = "POST",
            payload = ProposalPayload(
                customer_id = customerId,
                title = title,
                tiered = tiered,
                deficiency_id = deficiencyId,
                line_items = lines
            ),
            clientId = proposal.id
        )
        return proposal
    }

    /**
     * The PENDING copy is written under the pull lock. A running refreshProposals therefore either
     * finishes first or sees PENDING and skips the row. When the proposal has no server id, only
     * the local status changes and nothing is queued.
     */
    suspend fun sendProposal(proposal: ProposalEntity) {
        // Optimistic status transition — Room reflects "sent" already.
        pulledRowWrites.withLock { proposalDao.upsert(
            proposal.copy(status = "sent", sent_date = ts(), sync_status = "PENDING", local_updated_at = ts())
        ) }
        // Server-side send action: POST /api/proposals/{id}/send.
        proposal.server_id?.let { serverId ->
            syncManager.enqueue(
                entityType = "proposal_send",
                endpoint = "api/proposals/$serverId/send",
                method = "POST",
                payload = emptyMap<String, Any>(),
                clientId = proposal.id
            )
        }
    }

    // -----------------------------------------------------------------
    // Invoices + payment recording
    // -----------------------------------------------------------------

    /** The tenant's invoices as the server lists them; they have no local table. */
    suspend fun fetchInvoices(): Result<List<com.torvanix.app.data.remote.dto.InvoiceDto>> = runCatching {
        val response = torvanixApi.getInvoices()
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        // The server wraps the list in an invoices field. A missing body or a missing field gives
        // an empty list.
        response.body()?.invoices.orEmpty()
    }

    /** Creates the invoice on the server at once; the caller lists it by fetching again. */
    suspend fun createInvoice(invoice: InvoicePayload): Result<InvoiceDto> = runCatching {
        // Called directly rather than through SyncManager, so nothing is queued or stored in Room,
        // and a failed call comes back as Result.failure.
        val response = api.createInvoice(invoice)
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        response.body() ?: throw IllegalStateException("empty body")
    }

    /** The building owner's invoices from the portal. */
    suspend fun fetchPortalInvoices(): Result<List<PortalInvoiceDto>> = runCatching {
        val response = torvanixApi.getPortalInvoices()
        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
        response.body() ?: emptyList()
    }

    fun observePayments(tenantId: Int): Flow<List<PaymentEntity>> =
        paymentDao.observeAll(tenantId)

    /** Payments pulled from the server point at their invoice as "srv-<invoice id>". */
    suspend fun refreshPayments(tenantId: Int) = pull({ api.getPayments() }, { body ->
        body.map { PaymentEntity("srv-${it.id}", it.id, tenantId, "srv-${it.invoiceId}", it.amount, it.paymentMethod, null, it.paymentDate, null, false, SYNCED, ts()) }
    }, paymentDao::upsert)

    /**
     * Record a payment locally; it is queued for the server only when
     * the invoice already has a server id.
     */
    suspend fun recordPayment(
        tenantId: Int,
        invoiceLocalId: String,
        invoiceServerId: Int?,
        amount: Double,
        method: String,
        checkNumber: String?,
        date: String,
        notes: String?
    ): PaymentEntity {
        // The payment points at its invoice by the local id. This matches the "srv-<invoice id>"
        // form that refreshPayments writes for pulled payments.
        val local = PaymentEntity(
            newId(),
            null,
            tenantId,
            invoiceLocalId,
            amount,
            method,
            checkNumber,
            date,
            notes,
            false,
            "PENDING",
            ts()
        )
        paymentDao.upsert(local)
        // When the invoice has no server id, the row stays PENDING in Room and this method queues
        // nothing.
        if (invoiceServerId != null) {
            syncManager.enqueue(
                entityType = "payment",
                endpoint = "api/payments",
                method = "POST",
                payload = PaymentPayload(invoiceServerId, amount, method, checkNumber, date, notes),
                clientId = local.id
            )
        }
        return local
    }

    // -----------------------------------------------------------------
    // Commissions
    // -----------------------------------------------------------------

    fun observeCommissionsForPeriod(tenantId: Int, start: String, end: String): Flow<List<CommissionEntity>> =
        commissionDao.observeForPeriod(tenantId, start, end)

    fun observeCommissionRules(tenantId: Int): Flow<List<CommissionRuleEntity>> =
        commissionRuleDao.observeAll(tenantId)

    /**
     * The tenant's rules, from the mobile commission summary's `commission_rules`. They carry no
     * server id, so each is kept under its place in the list, and a later pull replaces the same rows.
     */
    suspend fun refreshCommissionRules(tenantId: Int) = pull({ torvanixApi.getMobileCommissionSummary() }, { body ->
        body.commissionRules.orEmpty().mapIndexed { i, it ->
            CommissionRuleEntity("srv-rule-$tenantId-$i", null, tenantId, null, it.type.orEmpty(), it.rate ?: 0.0, false, SYNCED, ts())
        }
    }, { commissionRuleDao.upsertAll(listOf(it)) })

    /**
     * The backend has no `api/commissions` route, so this always
     * returns a `Result.failure` without calling the server.
     */
    suspend fun fetchCommissionSummary(period: String?): Result<CommissionSummaryDto> =
        runCatching {
            // The throw is intentional so callers get a failure rather
            // than fabricated data.
            Log.w("PortalRepository", "fetchCommissionSummary: api/commissions not implemented on backend (audit 2026-04-28); period=$period")
            // Every call fails with NotImplementedError. runCatching turns it into Result.failure,
            // and the period is only logged.
            throw NotImplementedError("backend route does not exist; see endpoint audit 2026-04-28")
        }

    // -----------------------------------------------------------------
    // Operations — inventory
    // -----------------------------------------------------------------

    fun observeInventory(tenantId: Int): Flow<List<InventoryItemEntity>> =
        inventoryDao.observeAll(tenantId)

    /**
     * A missing unit cost becomes 0.0. The stored status is looked up by the "srv-" id, so an
     * adjustment waiting to sync is not replaced by the pulled quantity.
     */
    suspend fun refreshInventory(tenantId: Int) = pull({ api.getInventory() }, { body ->
        body.map {
            InventoryItemEntity(
                "srv-${it.id}", it.id, tenantId, it.name, it.sku, it.quantityOnHand, it.reorderPoint, it.unitCost ?: 0.0,
                it.supplier, it.location, null, SYNCED, ts()
            )
        }
    }, inventoryDao::upsert) { inventoryDao.findById(it.id)?.sync_status }

    fun observeTruckStock(tenantId: Int, vehicleId: String): Flow<List<TruckStockEntity>> =
        truckStockDao.observeForVehicle(tenantId, vehicleId)

    /**
     * The local quantity is floored at zero: 3 on hand with a delta of -5 stores 0, while the
     * queued payload still carries the full -5. The write takes the pull lock, so refreshInventory
     * cannot overwrite it between its status check and its save.
     */
    suspend fun adjustInventory(item: InventoryItemEntity, delta: Int, reason: String) {
        // Optimistic local update.
        pulledRowWrites.withLock { inventoryDao.upsert(
            item.copy(
                quantity_on_hand = (item.quantity_on_hand + delta).coerceAtLeast(0),
                sync_status = "PENDING",
                local_updated_at = ts()
            )
        ) }
        // Items without a server id are changed only locally.
        if (item.server_id != null) {
            syncManager.enqueue(
                entityType = "inventory_adjust",
                endpoint = "api/inventory/${item.server_id}/adjust",
                method = "POST",
                payload = InventoryAdjustPayload(delta, reason),
                clientId = item.id
            )
        }
    }

    /**
     * Only queues the transfer. No inventory or truck-stock row changes here.
     */
    suspend fun transferInventory(itemServerId: Int, quantity: Int, from: String, to: String) {
        syncManager.enqueue(
            entityType = "inventory_transfer",
            endpoint = "api/inventory/transfer",
            method = "POST",
            payload = InventoryTransferPayload(itemServerId, quantity, from, to),
            clientId = null
        )
    }

    // -----------------------------------------------------------------
    // Fleet
    // -----------------------------------------------------------------

    fun observeVehicles(tenantId: Int): Flow<List<VehicleEntity>> =
        vehicleDao.observeAll(tenantId)

    /**
     * No stored lambda is given, so every pulled vehicle overwrites its row whatever its sync
     * status.
     */
    suspend fun refreshVehicles(tenantId: Int) = pull({ api.getFleet() }, { body ->
        body.map {
            VehicleEntity(
                "srv-${it.id}", it.id, tenantId, it.unitNumber, it.make, it.model, it.year, null, it.licensePlate, it.assignedTechId,
                it.status, it.currentMileage, SYNCED, ts()
            )
        }
    }, vehicleDao::upsert)

    fun observeMaintenance(vehicleId: String): Flow<List<VehicleMaintenanceEntity>> =
        vehicleMaintenanceDao.observeForVehicle(vehicleId)

    fun observeFuelLog(vehicleId: String): Flow<List<FuelLogEntity>> =
        fuelLogDao.observeForVehicle(vehicleId)

    suspend fun addMaintenance(
        tenantId: Int,
        vehicle: VehicleEntity,
        type: String,
        description: String?,
        cost: Double,
        vendor: String?,
        mileage: Int?,
        date: String
    ) {
        // The record links to the vehicle by its local id, while the queued endpoint uses the
        // vehicle's server id.
        val local = VehicleMaintenanceEntity(
            newId(),
            null,
            tenantId,
            vehicle.id,
            type,
            description,
            cost,
            vendor,
            mileage,
            date,
            "PENDING",
            ts()
        )
        vehicleMaintenanceDao.upsert(local)
        // Maintenance for a vehicle without a server id is saved locally only.
        if (vehicle.server_id != null) {
            syncManager.enqueue(
                entityType = "vehicle_maintenance",
                endpoint = "api/fleet/${vehicle.server_id}/maintenance",
                method = "POST",
                payload = MaintenancePayload(type, description, cost, vendor, mileage, date),
                clientId = local.id
            )
        }
    }

    suspend fun addFuelLog(
        tenantId: Int,
        vehicle: VehicleEntity,
        date: String,
        gallons: Double,
        cost: Double,
        mileage: Int,
        fuelType: String?
    ) {
        val local = FuelLogEntity(
            newId(),
            null,
            tenantId,
            vehicle.id,
            date,
            gallons,
            cost,
            mileage,
            fuelType,
            "PENDING",
            ts()
        )
        fuelLogDao.upsert(local)
        // The same rule applies as for maintenance: a vehicle without a server id gets no queued
        // request.
        if (vehicle.server_id != null) {
            syncManager.enqueue(
                entityType = "fuel_log",
                endpoint = "api/fleet/${vehicle.server_id}/fuel",
                method = "POST",
                payload = FuelLogPayload(date, gallons, cost, mileage, fuelType),
                clientId = local.id
            )
        }
    }

    // -----------------------------------------------------------------
    // Dispatch
    // -----------------------------------------------------------------

    fun observeDispatchJobs(tenantId: Int): Flow<List<DispatchJobEntity>> =
        dispatchJobDao.observeAll(tenantId)

    /**
     * Jobs come from the board's jobs field, and a null field gives an empty list. PENDING rows,
     * such as those just changed by assignJob or moveJob, are skipped.
     */
    suspend fun refreshDispatchJobs(tenantId: Int) = pull({ api.getDispatchBoard() }, { body ->
        body.jobs.orEmpty().map {
            DispatchJobEntity(
                "srv-${it.id}", it.id, tenantId, null, null, it.customerName, it.address, null, it.assignedTechId, it.status, it.priority,
                it.miloSuggestion, it.miloReason, null, null, SYNCED, ts()
            )
        }
    }, dispatchJobDao::upsert) { dispatchJobDao.findById(it.id)?.sync_status }

    /**
     * Sets the tech and forces the status to "assigned" in one local write under the pull lock.
     * The queued PUT carries only the tech id.
     */
    suspend fun assignJob(job: DispatchJobEntity, techId: Int) {
        pulledRowWrites.withLock { dispatchJobDao.upsert(
            job.copy(
                assigned_tech_id = techId,
                status = "assigned",
                sync_status = "PENDING",
                local_updated_at = ts()
            )
        ) }
        if (job.server_id != null) {
            syncManager.enqueue(
                entityType = "dispatch_assign",
                endpoint = "api/dispatch/jobs/${job.server_id}/assign",
                method = "PUT",
                payload = JobAssignPayload(techId),
                clientId = job.id
            )
        }
    }

    /**
     * Follows the same pattern as assignJob: the local status change happens under the pull lock,
     * and the PUT is queued only when the job has a server id.
     */
    suspend fun moveJob(job: DispatchJobEntity, newStatus: String) {
        pulledRowWrites.withLock { dispatchJobDao.upsert(
            job.copy(
                status = newStatus,
                sync_status = "PENDING",
                local_updated_at = ts()
            )
        ) }
        if (job.server_id != null) {
            syncManager.enqueue(
                entityType = "dispatch_status",
                endpoint = "api/dispatch/jobs/${job.server_id}/status",
                method = "PUT",
                payload = JobStatusPayload(newStatus),
                clientId = job.id
            )
        }
    }

    // -----------------------------------------------------------------
    // CRM
    // -----------------------------------------------------------------

    fun observeOpportunities(tenantId: Int): Flow<List<CrmOpportunityEntity>> =
        crmOpportunityDao.observeAll(tenantId)

    /**
     * Opportunities come from the pipeline's opportunities field, and a null field gives an empty
     * list. PENDING rows, such as one just moved by moveOpportunity, are kept as they are.
     */
    suspend fun refreshOpportunities(tenantId: Int) = pull({ api.getCrmPipeline() }, { body ->
        body.opportunities.orEmpty().map {
            CrmOpportunityEntity(
                "srv-${it.id}", it.id, tenantId, it.prospectName, it.company, it.phone, it.email, it.source, it.stage, it.estimatedValue,
                it.probability, it.expectedCloseDate, it.assignedTo, null, SYNCED, ts()
            )
        }
    }, crmOpportunityDao::upsert) { crmOpportunityDao.findById(it.id)?.sync_status }

    fun observeCrmActivities(opportunityId: String): Flow<List<CrmActivityEntity>> =
        crmActivityDao.observeForOpportunity(opportunityId)

    suspend fun createOpportunity(
        tenantId: Int,
        prospectName: String,
        company: String?,
        phone: String?,
        email: String?,
        source: String?,
        estimatedValue: Double,
        probability: Int
    ): CrmOpportunityEntity {
        // New opportunities always start in stage "lead", and the same stage is sent in the
        // payload.
        val local = CrmOpportunityEntity(
            newId(),
            null,
            tenantId,
            prospectName,
            company,
            phone,
            email,
            source,
            "lead",
            estimatedValue,
            probability,
            null,
            null,
            null,
            "PENDING",
            ts()
        )
        crmOpportunityDao.upsert(local)
        // This request is queued whether or not a server id exists, because it targets the create
        // endpoint, which needs none.
        syncManager.enqueue(
            entityType = "crm_opportunity",
            endpoint = "api/crm/opportunities",
            method = "POST",
            payload = OpportunityPayload(
                prospectName,
                company,
                phone,
                email,
                source,
                "lead",
                estimatedValue,
                probability
            ),
            clientId = local.id
        )
        return local
    }

    /**
     * The PUT sends every field from the passed entity with only the stage replaced, including
     * expected_close_date, which the create payload omits. The caller must therefore pass the
     * current row.
     */
    suspend fun moveOpportunity(opportunity: CrmOpportunityEntity, newStage: String) {
        pulledRowWrites.withLock { crmOpportunityDao.upsert(
            opportunity.copy(
                stage = newStage,
                sync_status = "PENDING",
                local_updated_at = ts()
            )
        ) }
        if (opportunity.server_id != null) {
            syncManager.enqueue(
                entityType = "crm_opportunity",
                endpoint = "api/crm/opportunities/${opportunity.server_id}",
                method = "PUT",
                payload = OpportunityPayload(
                    opportunity.prospect_name,
                    opportunity.company,
                    opportunity.phone,
                    opportunity.email,
                    opportunity.source,
                    newStage,
                    opportunity.estimated_value,
                    opportunity.probability,
                    opportunity.expected_close_date
                ),
                clientId = opportunity.id
            )
        }
    }

    suspend fun addCrmActivity(opportunity: CrmOpportunityEntity, type: String, note: String, followUp: String?) {
        // The activity keeps the opportunity's tenant and local id. It is queued only when the
        // opportunity already has a server id.
        val local = CrmActivityEntity(
            newId(),
            null,
            opportunity.tenant_id,
            opportunity.id,
            type,
            note,
            followUp,
            null,
            ts(),
            "PENDING",
            ts()
        )
        crmActivityDao.upsert(local)
        if (opportunity.server_id != null) {
            syncManager.enqueue(
                entityType = "crm_activity",
                endpoint = "api/crm/opportunities/${opportunity.server_id}/activity",
                method = "POST",
                payload = CrmActivityPayload(type, note, followUp),
                clientId = local.id
            )
        }
    }

    // -----------------------------------------------------------------
    // Expenses
    // -----------------------------------------------------------------

    fun observeExpenses(tenantId: Int): Flow<List<ExpenseEntity>> =
        expenseDao.observeAll(tenantId)

    /**
     * Pulled expenses have no receipt data, a mileage of 0.0 and SYNCED in both status fields. No
     * stored lambda is given, so every row is saved.
     */
    suspend fun refreshExpenses(tenantId: Int) = pull({ api.getExpenses() }, { body ->
        body.map {
            ExpenseEntity(
                "srv-${it.id}", it.id, tenantId, it.employeeId, it.date, it.category, it.amount, it.description, null, null, null, null,
                0.0, SYNCED, SYNCED, ts()
            )
        }
    }, expenseDao::upsert)

    suspend fun logExpense(
        tenantId: Int,
        employeeId: Int,
        date: String,
        category: String,
        amount: Double,
        description: String?,
        receiptPath: String?,
        customerId: String?,
        jobType: String?,
        mileage: Double
    ): ExpenseEntity {
        // The first status value is PENDING only when a receipt path is given, and the receipt
        // travels in the payload as that local path.
        val local = ExpenseEntity(
            newId(),
            null,
            tenantId,
            employeeId,
            date,
            category,
            amount,
            description,
            receiptPath,
            null,
            customerId,
            jobType,
            mileage,
            if (receiptPath != null) "PENDING" else "SYNCED",
            "PENDING",
            ts()
        )
        expenseDao.upsert(local)
        // Queued unconditionally, since creating an expense needs no server id.
        syncManager.enqueue(
            entityType = "expense",
            endpoint = "api/expenses",
            method = "POST",
            payload = ExpensePayload(date, category, amount, description, customerId, jobType, mileage, receiptPath),
            clientId = local.id
        )
        return local
    }

    // -----------------------------------------------------------------
    // Social posts
    // -----------------------------------------------------------------

    fun observeSocialPosts(tenantId: Int): Flow<List<SocialPostEntity>> =
        socialPostDao.observeAll(tenantId)

    suspend fun refreshSocialPosts(tenantId: Int) = pull({ api.getSocialPosts() }, { body ->
        body.map {
            // Platforms are stored as a JSON string of the list, which is "[]" when the server
            // sends none. Every pulled post is saved.
            SocialPostEntity(
                "srv-${it.id}", it.id, tenantId, it.content, Gson().toJson(it.platforms.orEmpty()), null, null, null, false, it.status,
                null, it.postedDate, null, SYNCED, ts()
            )
        }
    }, socialPostDao::upsert)

    suspend fun createSocialPost(
        tenantId: Int,
        content: String,
        platforms: List<String>,
        photoLocalPath: String?,
        templateUsed: String?,
        customerConsent: Boolean,
        scheduledAt: Long?
    ): SocialPostEntity {
        val gson = Gson()
        // A scheduled time sets the status to "scheduled", otherwise "queued". The platform list
        // is stored as JSON here but sent as a plain list in the payload.
        val local = SocialPostEntity(
            newId(),
            null,
            tenantId,
            content,
            gson.toJson(platforms),
            photoLocalPath,
            null,
            templateUsed,
            customerConsent,
            if (scheduledAt != null) "scheduled" else "queued",
            scheduledAt,
            null,
            null,
            "PENDING",
            ts()
        )
        socialPostDao.upsert(local)
        syncManager.enqueue(
            entityType = "social_post",
            endpoint = "api/social/posts",
            method = "POST",
            payload = SocialPostPayload(content, platforms, photoLocalPath, templateUsed, customerConsent, scheduledAt),
            clientId = local.id
        )
        return local
    }
}
