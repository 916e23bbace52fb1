/*
 * Keeps an offline Room copy of AHJ records and a queue of outgoing changes. Every observe method
 * returns a DAO flow, and many of them also pull the matching server list each time they are
 * collected, through pulling, writing rows as SYNCED. Local edits are written first, either as a
 * new "loc-" row or as a copy of an existing row. They are then either enqueued on SyncManager as
 * PENDING or kept LOCAL_ONLY with no request. Submission, enforcement-case and incident pulls skip
 * rows held as PENDING or LOCAL_ONLY, and share the pulledRowWrites mutex with the edits to those
 * rows.
 */
package com.torvanix.app.data.repository

import android.util.Log
import com.google.gson.Gson
import com.torvanix.app.data.api.AhjApi
import com.torvanix.app.data.local.dao.AhjActivityLogDao
import com.torvanix.app.data.local.dao.AhjBuildingDetailDao
import com.torvanix.app.data.local.dao.AhjSubmissionDao
import com.torvanix.app.data.local.dao.AssetCheckDao
import com.torvanix.app.data.local.dao.CertificationDao
import com.torvanix.app.data.local.dao.CommunityProfileDao
import com.torvanix.app.data.local.dao.ComplaintDao
import com.torvanix.app.data.local.dao.DepartmentAssetDao
import com.torvanix.app.data.local.dao.EnforcementActionDao
import com.torvanix.app.data.local.dao.EnforcementCaseDao
import com.torvanix.app.data.local.dao.EvidenceCustodyLogDao
import com.torvanix.app.data.local.dao.ExposureLogDao
import com.torvanix.app.data.local.dao.HydrantDao
import com.torvanix.app.data.local.dao.HydrantFlowTestDao
import com.torvanix.app.data.local.dao.IncidentDao
import com.torvanix.app.data.local.dao.IncidentLogDao
import com.torvanix.app.data.local.dao.IncidentResourceDao
import com.torvanix.app.data.local.dao.InvestigationDao
import com.torvanix.app.data.local.dao.InvestigationEvidenceDao
import com.torvanix.app.data.local.dao.LeaveRequestDao
import com.torvanix.app.data.local.dao.MedicationInventoryDao
import com.torvanix.app.data.local.dao.MedicationLogDao
import com.torvanix.app.data.local.dao.NfirsReportDao
import com.torvanix.app.data.local.dao.PhysicalRecordDao
import com.torvanix.app.data.local.dao.PreIncidentPlanDao
import com.torvanix.app.data.local.dao.ShiftScheduleDao
import com.torvanix.app.data.local.dao.TrainingCourseDao
import com.torvanix.app.data.local.dao.TrainingRecordDao
import com.torvanix.app.data.local.entity.AhjActivityLogEntity
import com.torvanix.app.data.local.entity.AhjBuildingDetailEntity
import com.torvanix.app.data.local.entity.AhjSubmissionEntity
import com.torvanix.app.data.local.entity.CertificationEntity
import com.torvanix.app.data.local.entity.CommunityProfileEntity
import com.torvanix.app.data.local.entity.ComplaintEntity
import com.torvanix.app.data.local.entity.DepartmentAssetEntity
import com.torvanix.app.data.local.entity.EnforcementActionEntity
import com.torvanix.app.data.local.entity.EnforcementCaseEntity
import com.torvanix.app.data.local.entity.EvidenceCustodyLogEntity
import com.torvanix.app.data.local.entity.ExposureLogEntity
import com.torvanix.app.data.local.entity.HydrantEntity
import com.torvanix.app.data.local.entity.HydrantFlowTestEntity
import com.torvanix.app.data.local.entity.IncidentEntity
import com.torvanix.app.data.local.entity.IncidentLogEntity
import com.torvanix.app.data.local.entity.IncidentResourceEntity
import com.torvanix.app.data.local.entity.InvestigationEntity
import com.torvanix.app.data.local.entity.InvestigationEvidenceEntity
import com.torvanix.app.data.local.entity.LeaveRequestEntity
import com.torvanix.app.data.local.entity.MedicationInventoryEntity
import com.torvanix.app.data.local.entity.MedicationLogEntity
import com.torvanix.app.data.local.entity.NfirsReportEntity
import com.torvanix.app.data.local.entity.PhysicalRecordEntity
import com.torvanix.app.data.local.entity.PreIncidentPlanEntity
import com.torvanix.app.data.local.entity.ShiftScheduleEntity
import com.torvanix.app.data.local.entity.TrainingCourseEntity
import com.torvanix.app.data.local.entity.TrainingRecordEntity
import com.torvanix.app.data.model.ActivityPayload
import com.torvanix.app.data.model.AhjDashboardDto
import com.torvanix.app.data.model.EnforcementCasePayload
import com.torvanix.app.data.model.IncidentPayload
import com.torvanix.app.data.model.IncidentUpdatePayload
import com.torvanix.app.data.model.InvestigationPayload
import com.torvanix.app.data.model.SubmissionReviewPayload
import com.torvanix.app.data.sync.SyncManager
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response
import java.util.UUID

/**
 * Wall-clock milliseconds, used for every local_updated_at stamp and for some event times, such as
 * an incident's start and an incident log entry's time.
 */
private fun ts(): Long = System.currentTimeMillis()

/**
 * Local ids start with "loc-" and pulled ids start with "srv-", so a pull that writes "srv-" rows
 * never replaces a row created on this device.
 */
private fun newId(): String = "loc-${UUID.randomUUID()}"

/**
 * Sync status for rows saved only on the device with no request queued; pulls that use notHeld
 * leave these rows alone.
 */
private const val LOCAL_ONLY = "LOCAL_ONLY"

/**
 * Sync status written with a local change meant to be sent; notHeld also keeps pulls from
 * overwriting these rows.
 */
private const val PENDING = "PENDING"

/**
 * Sync status stamped on every row written from a server pull.
 */
private const val SYNCED = "SYNCED"

/**
 * These local rows, plus one pull of the server's list when collection starts: [fetch]'s rows are
 * written with [save], and the local flow then emits them. Pulled rows get the id "srv-" + the
 * server id, so a later pull replaces the same rows. A refused or failed call leaves the local
 * rows as they are.
 */
private fun <T, D> Flow<T>.pulling(fetch: suspend () -> Response<List<D>>, save: suspend (List<D>) -> Unit): Flow<T> =
    merge(this, flow<T> {
        // fetch runs once each time the merged flow is collected, and this inner flow never emits,
        // so subscribers only ever see the local flow's rows.
        val resp = fetch()
        // A null body saves an empty list, and a non-2xx response is only logged; in both cases
        // the local rows stay as they were.
        if (resp.isSuccessful) save(resp.body().orEmpty()) else Log.w("AhjRepository", "list pull refused: HTTP ${resp.code()}")
    }.catch { Log.w("AhjRepository", "list pull failed", it) })

/** A pull leaves out the rows whose stored copy ([stored] gives its sync status) is PENDING or LOCAL_ONLY. */
private suspend fun <D> List<D>.notHeld(stored: suspend (D) -> String?): List<D> =
    filter { stored(it).let { status -> status != PENDING && status != LOCAL_ONLY } }

/**
 * A single instance means every caller shares one pulledRowWrites mutex; the DAOs are public vals,
 * so code that writes through them directly bypasses both the lock and the sync bookkeeping below.
 */
@Singleton
class AhjRepository @Inject constructor(
    private val api: AhjApi,
    private val syncManager: SyncManager,
    val submissionDao: AhjSubmissionDao,
    val buildingDetailDao: AhjBuildingDetailDao,
    val preIncidentPlanDao: PreIncidentPlanDao,
    val hydrantDao: HydrantDao,
    val flowTestDao: HydrantFlowTestDao,
    val incidentDao: IncidentDao,
    val incidentResourceDao: IncidentResourceDao,
    val incidentLogDao: IncidentLogDao,
    val nfirsReportDao: NfirsReportDao,
    val shiftScheduleDao: ShiftScheduleDao,
    val leaveRequestDao: LeaveRequestDao,
    val trainingCourseDao: TrainingCourseDao,
    val trainingRecordDao: TrainingRecordDao,
    val certificationDao: CertificationDao,
    val investigationDao: InvestigationDao,
    val evidenceDao: InvestigationEvidenceDao,
    val custodyDao: EvidenceCustodyLogDao,
    val exposureLogDao: ExposureLogDao,
    val physicalRecordDao: PhysicalRecordDao,
    val communityProfileDao: CommunityProfileDao,
    val complaintDao: ComplaintDao,
    val enforcementCaseDao: EnforcementCaseDao,
    val enforcementActionDao: EnforcementActionDao,
    val departmentAssetDao: DepartmentAssetDao,
    val assetCheckDao: AssetCheckDao,
    val medicationInventoryDao: MedicationInventoryDao,
    val medicationLogDao: MedicationLogDao,
    val activityLogDao: AhjActivityLogDao,
) {
    /** Serialises a pull's check-and-write with the local changes to pulled rows, so a change made meanwhile stays. */
    private val pulledRowWrites = Mutex()

    // Dashboard
    suspend fun fetchDashboard(): Result<AhjDashboardDto> = runCatching {
        // Every failure comes back as a failed Result instead of a thrown exception: a network
        // error, a non-2xx code (message such as "HTTP 500") or a null body.
        val resp = api.getAhjDashboard()
        if (!resp.isSuccessful) error("HTTP ${resp.code()}")
        resp.body() ?: error("empty body")
    }

    /**
     * Each of these three counters also starts its own list pull when collected, so a screen
     * showing all three sends three requests; counts update once the pulled rows reach Room.
     */
    fun observeNewSubmissionCount(tenantId: Int): Flow<Int> = submissionDao.observeNewCount(tenantId).withSubmissions(tenantId)
    fun observeOverdueBuildings(tenantId: Int): Flow<Int> = buildingDetailDao.observeOverdueCount(tenantId).withBuildings(tenantId)
    fun observeOpenEnforcementCount(tenantId: Int): Flow<Int> = enforcementCaseDao.observeOpenCount(tenantId).withEnforcementCases(tenantId)

    /**
     * The lock spans the whole check-and-upsert, so reviewSubmission cannot write between notHeld
     * reading a row as SYNCED and upsertAll replacing it.
     */
    private fun <T> Flow<T>.withSubmissions(tenantId: Int) = pulling({ api.getSubmissions() }) { list -> pulledRowWrites.withLock {
        // Example: server id 7 becomes local id "srv-7"; if "srv-7" is stored as PENDING after a
        // local review, the pulled copy is dropped and the local review stays. A row not stored
        // yet has a null status and is kept.
        submissionDao.upsertAll(list.notHeld { submissionDao.findById("srv-${it.id}")?.sync_status }.map { AhjSubmissionEntity("srv-${it.id}", it.id, tenantId, it.contractorName, it.contractorLicense,
            it.buildingId, it.buildingName, it.buildingAddress, it.systemType, it.submissionDate, it.status, null, null, it.reviewNotes,
            null, SYNCED, ts()) })
    } }

    /** The list carries no building details, so a building's stored details stay and only its listed fields change. */
    private fun <T> Flow<T>.withBuildings(tenantId: Int) = pulling({ api.getAhjBuildings() }) { list ->
        buildingDetailDao.upsertAll(list.map { b ->
            buildingDetailDao.findByBuildingId(b.id)?.let { it.copy(compliance_status = b.complianceStatus, risk_score = b.riskScore ?: it.risk_score,
                last_inspection_date = b.lastInspectionDate ?: it.last_inspection_date, sync_status = SYNCED, local_updated_at = ts()) }
                ?: AhjBuildingDetailEntity("srv-${b.id}", tenantId, b.id, null, null, null, b.riskScore, b.complianceStatus,
                    b.lastInspectionDate, null, null, null, null, null, null, null, null, SYNCED, ts())
        })
    }

    /**
     * Same guarded pattern as submissions, but each case is upserted on its own inside the lock,
     * and fields the list does not carry are stored as null.
     */
    private fun <T> Flow<T>.withEnforcementCases(tenantId: Int) = pulling({ api.getEnforcementCases() }) { list -> pulledRowWrites.withLock {
        list.notHeld { enforcementCaseDao.findById("srv-${it.id}")?.sync_status }.forEach { enforcementCaseDao.upsert(EnforcementCaseEntity("srv-${it.id}", it.id, tenantId, it.caseNumber, it.buildingId,
            it.violationType, it.currentStage, it.openedDate, null, null, it.status, SYNCED, ts())) }
    } }

    // Inspections
    fun observeSubmissions(tenantId: Int): Flow<List<AhjSubmissionEntity>> = submissionDao.observeAll(tenantId).withSubmissions(tenantId)
    /**
     * Works on pulled and local rows alike: the row is always updated and marked PENDING, but a
     * PUT is queued only when the row has a server id.
     */
    suspend fun reviewSubmission(submission: AhjSubmissionEntity, status: String, notes: String) {
        // Done under pulledRowWrites, so a submissions pull in flight either finishes before this
        // write or finds the row PENDING and skips it.
        pulledRowWrites.withLock { submissionDao.upsert(submission.copy(status = status, review_date = LocalDate.now().toString(),
            review_notes = notes, sync_status = "PENDING", local_updated_at = ts())) }
        // Example: a row with server_id 42 queues a PUT to api/ahj/submissions/42/review, with
        // entity type "ahj_submission" and the row's local id.
        submission.server_id?.let { serverId ->
            syncManager.enqueue("api/ahj/submissions/$serverId/review", "PUT",
                SubmissionReviewPayload(status, notes),
                "ahj_submission", submission.id)
        }
    }

    // Buildings + per-building detail
    fun observeBuildings(tenantId: Int): Flow<List<AhjBuildingDetailEntity>> = buildingDetailDao.observeAll(tenantId).withBuildings(tenantId)
    /**
     * The lookup uses the numeric server building id, not the local row id, which is the same key
     * withBuildings uses to find rows to update.
     */
    suspend fun findBuildingDetail(buildingId: Int): AhjBuildingDetailEntity? = buildingDetailDao.findByBuildingId(buildingId)

    /**
     * Returns the stored plan for this tenant and building, or null when none exists; no request
     * is made.
     */
    suspend fun loadPreIncidentPlan(tenantId: Int, buildingId: Int): PreIncidentPlanEntity? {
        val local = preIncidentPlanDao.findForBuilding(tenantId, buildingId)
        if (local != null) return local
        // No remote pre-plan source; fall back to the local lookup.
        Log.w("AhjRepository", "loadPreIncidentPlan: api/ahj/buildings/$buildingId/preplan not implemented on backend (audit 2026-04-28)")
        return preIncidentPlanDao.findForBuilding(tenantId, buildingId)
    }

    /**
     * On the first save the plan is created with a fresh "loc-" id and an empty JSON object. Every
     * save then replaces the whole plan_data_json with the serialised map and ends LOCAL_ONLY, so
     * nothing is queued.
     */
    suspend fun savePreIncidentPlan(tenantId: Int, buildingId: Int, planData: Map<String, Any?>) {
        val gson = Gson()
        // The PENDING given to a new row is never stored, because the copy below sets LOCAL_ONLY
        // before the upsert.
        val existing = preIncidentPlanDao.findForBuilding(tenantId, buildingId) ?: PreIncidentPlanEntity(
            newId(), null, tenantId, buildingId, "{}", null, null, null, "PENDING", ts()
        )
        // This replaces the JSON rather than merging it, so keys that planData lacks are gone from
        // the stored plan after the write.
        preIncidentPlanDao.upsert(
            existing.copy(
                plan_data_json = gson.toJson(planData),
                sync_status = "LOCAL_ONLY",
                local_updated_at = ts(),
            )
        )
        // Local-only draft; not enqueued for sync.
        Log.w("AhjRepository", "savePreIncidentPlan: saved local draft only; api/ahj/buildings/$buildingId/preplan has no backend route.")
    }

    // Hydrants
    fun observeHydrants(tenantId: Int): Flow<List<HydrantEntity>> = hydrantDao.observeAll(tenantId).pulling({ api.getHydrants() }) { list ->
        hydrantDao.upsertAll(list.map { HydrantEntity("srv-${it.id}", it.id, tenantId, it.hydrantIdNumber, it.latitude, it.longitude,
            it.address, it.model, it.manufacturer, it.installDate, it.flowClass, it.status, SYNCED, ts()) })
    }
    /**
     * Keyed by the hydrant's local row id string ("srv-" or "loc-"), not by its server id.
     */
    fun observeFlowTests(hydrantId: String): Flow<List<HydrantFlowTestEntity>> = flowTestDao.observeForHydrant(hydrantId)

    /**
     * The test is stored against the hydrant's local id, with today's ISO date, as LOCAL_ONLY; no
     * request is queued.
     */
    suspend fun recordFlowTest(
        tenantId: Int, hydrant: HydrantEntity,
        staticPsi: Double, residualPsi: Double, gpm: Double,
        tester: String?, notes: String?,
    ) {
        val test = HydrantFlowTestEntity(
            newId(), null, tenantId, hydrant.id,
            LocalDate.now().toString(),
            staticPsi, residualPsi,
            gpm, tester, notes, "LOCAL_ONLY", ts(),
        )
        flowTestDao.upsert(test)
        // Local-only draft; not enqueued for sync.
        Log.w("AhjRepository", "recordFlowTest: saved local draft only; api/ahj/hydrants/{id}/flow-test has no backend route.")
    }

    // CAD / Incidents
    fun observeIncidents(tenantId: Int): Flow<List<IncidentEntity>> = incidentDao.observeAll(tenantId).pulling({ api.getIncidents() }) { list -> pulledRowWrites.withLock {
        // Runs inside the lock, so closeIncident's PENDING write is either seen and skipped, or
        // lands after this upsert. Every non-held pulled incident is rewritten whole, with the
        // fields the list lacks set to null.
        list.notHeld { incidentDao.findById("srv-${it.id}")?.sync_status }.forEach { incidentDao.upsert(IncidentEntity("srv-${it.id}", it.id, tenantId, it.incidentNumber, it.address, it.incidentType,
            it.startTime, null, null, it.status, null, SYNCED, ts())) }
    } }
    /**
     * Resources and the timeline are read only from Room and keyed by the incident's local id; no
     * pull fills them.
     */
    fun observeIncidentResources(incidentId: String): Flow<List<IncidentResourceEntity>> =
        incidentResourceDao.observeForIncident(incidentId)
    fun observeIncidentLog(incidentId: String): Flow<List<IncidentLogEntity>> =
        incidentLogDao.observeForIncident(incidentId)

    /**
     * One timestamp serves as both start time and local_updated_at. The row starts PENDING with no
     * server id and no incident number, and the POST is tagged with its "loc-" id.
     */
    suspend fun createIncident(tenantId: Int, address: String, incidentType: String?): IncidentEntity {
        val now = ts()
        val row = IncidentEntity(newId(), null, tenantId, null, address,
            incidentType, now, null, null, "active", null,
            "PENDING", now)
        incidentDao.upsert(row)
        syncManager.enqueue("api/ahj/incidents", "POST",
            IncidentPayload(address, incidentType, now), "incident", row.id)
        return row
    }

    /**
     * Entries are saved LOCAL_ONLY with no request, and are read back only through
     * observeIncidentLog.
     */
    suspend fun appendIncidentLog(tenantId: Int, incidentId: String, author: String, text: String) {
        incidentLogDao.upsert(IncidentLogEntity(newId(), null, tenantId, incidentId,
            ts(), author, text, "LOCAL_ONLY", ts()))
        // No standalone POST for timeline events.
    }

    /**
     * The caller's row is written exactly as given, with no status change, lock or queueing, so
     * the caller sets its sync_status and local_updated_at.
     */
    suspend fun upsertIncidentResource(row: IncidentResourceEntity) { incidentResourceDao.upsert(row) }

    /**
     * The clear time becomes now, and an existing controlled time is kept, with now used only when
     * it is null. Example: controlled at 1000 and closed at 5000 gives controlled 1000 and clear
     * 5000; a never-controlled incident gets 5000 for both.
     */
    suspend fun closeIncident(incident: IncidentEntity) {
        val now = ts()
        val updated = incident.copy(
            status = "closed", clear_time = now,
            controlled_time = incident.controlled_time ?: now,
            local_updated_at = now, sync_status = "PENDING",
        )
        // Under the lock, so an incidents pull cannot replace the closed row with the server's
        // still-open copy after this write.
        pulledRowWrites.withLock { incidentDao.upsert(updated) }
        // Only a row with a server id queues a PUT, and the payload carries the same times just
        // written locally.
        incident.server_id?.let { serverId ->
            syncManager.enqueue("api/ahj/incidents/$serverId", "PUT",
                IncidentUpdatePayload(updated.controlled_time, updated.clear_time, "closed"),
                "incident", incident.id)
        }
    }

    // NFIRS
    fun observeNfirsReports(tenantId: Int): Flow<List<NfirsReportEntity>> = nfirsReportDao.observeAll(tenantId).pulling({ api.getNfirsReports() }) { list ->
        list.forEach { nfirsReportDao.upsert(NfirsReportEntity("srv-${it.id}", it.id, tenantId, null, it.incidentNumber, it.reportDate,
            it.incidentTypeCode, "{}", it.validationStatus, it.submissionStatus, SYNCED, ts())) }
    }

    /** Mandatory-field schema validator. Returns a list of error messages;
     *  empty list means valid. */
    fun validateNfirs(modules: Map<String, Map<String, Any?>>): List<String> {
        // Errors are collected rather than returned at the first one, so a single call reports
        // every missing field.
        val errors = mutableListOf<String>()
        // Without a basic module, the check stops at that one error, because the fire rule needs
        // basic's type code.
        val basic = modules["basic"] ?: run { errors.add("Basic module missing"); return errors }
        // A key counts as missing when it is absent, null, or its toString() is blank; for
        // example, alarm_time set to "  " adds "Basic.alarm_time required".
        listOf("incident_number","alarm_time","incident_type_code","actions_taken","property_use")
            .forEach { k -> if (basic[k] == null || basic[k].toString().isBlank()) errors.add("Basic.$k required") }
        // A missing type code becomes "", which does not start with "1", so the fire rule is
        // skipped and only the required-field error is reported.
        val code = basic["incident_type_code"]?.toString().orEmpty()
        // Example: a code starting with "1", such as "100", with no "fire" entry adds "Fire module
        // required for incident type 100"; a code starting with any other digit needs no fire
        // module.
        if (code.startsWith("1") && modules["fire"] == null) {
            errors.add("Fire module required for incident type $code")
        }
        return errors
    }

    /**
     * Validity is judged from the modules' basic incident_type_code, not from the typeCode
     * argument, which is stored as given. An invalid draft is still saved, marked "invalid", with
     * submission status "draft" and LOCAL_ONLY.
     */
    suspend fun saveNfirsDraft(
        tenantId: Int, incidentNumber: String, reportDate: String,
        typeCode: String, modules: Map<String, Map<String, Any?>>,
    ): NfirsReportEntity {
        val gson = Gson()
        val errors = validateNfirs(modules)
        val row = NfirsReportEntity(
            newId(), null, tenantId, null, incidentNumber, reportDate,
            typeCode, gson.toJson(modules),
            if (errors.isEmpty()) "valid" else "invalid",
            "draft",
            "LOCAL_ONLY",
            ts(),
        )
        nfirsReportDao.upsert(row)
        // Local-only draft; not enqueued for sync.
        Log.w("AhjRepository", "saveNfirsDraft: saved local draft only; api/ahj/nfirs has no backend route.")
        return row
    }

    // Shift / leave
    /** Pulls the months ("yyyy-MM") the range starts and ends in. */
    fun observeShiftRange(tenantId: Int, start: String, end: String): Flow<List<ShiftScheduleEntity>> =
        setOf(start.take(7), end.take(7)).fold(shiftScheduleDao.observeForRange(tenantId, start, end)) { flow, month ->
            flow.pulling({ api.getShiftSchedule(month) }) { list ->
                list.forEach { shiftScheduleDao.upsert(ShiftScheduleEntity("srv-${it.id}", it.id, tenantId, it.date, it.shiftPattern,
                    Gson().toJson(it.personnel.orEmpty()), it.minimumStaffing, SYNCED, ts())) }
            }
        }
    /**
     * Leave requests come only from Room, as do the training records, certifications, physicals,
     * community profiles, complaints and medication log below; none of them is pulled.
     */
    fun observeLeaveRequests(tenantId: Int): Flow<List<LeaveRequestEntity>> = leaveRequestDao.observeAll(tenantId)

    // Training / certs
    fun observeTrainingCourses(tenantId: Int): Flow<List<TrainingCourseEntity>> = trainingCourseDao.observeAll(tenantId).pulling({ api.getTrainingCourses() }) { list ->
        trainingCourseDao.upsertAll(list.map { TrainingCourseEntity("srv-${it.id}", it.id, tenantId, it.title, it.description, it.category,
            it.ceHours, null, null, SYNCED, ts()) })
    }
    fun observeTrainingForMember(tenantId: Int, memberId: Int): Flow<List<TrainingRecordEntity>> =
        trainingRecordDao.observeForMember(tenantId, memberId)
    fun observeCertifications(tenantId: Int, memberId: Int): Flow<List<CertificationEntity>> =
        certificationDao.observeForMember(tenantId, memberId)

    // Investigations + chain of custody
    fun observeInvestigations(tenantId: Int): Flow<List<InvestigationEntity>> = investigationDao.observeAll(tenantId).pulling({ api.getInvestigations() }) { list ->
        list.forEach { investigationDao.upsert(InvestigationEntity("srv-${it.id}", it.id, tenantId, it.caseNumber, null, null, it.address,
            it.dateOpened, it.status, null, null, it.causeClassification, SYNCED, ts())) }
    }
    /**
     * Evidence is keyed by the investigation's local row id, and custody entries by the evidence
     * row id.
     */
    fun observeEvidence(investigationId: String): Flow<List<InvestigationEvidenceEntity>> =
        evidenceDao.observeForInvestigation(investigationId)
    fun observeCustodyLog(evidenceId: String): Flow<List<EvidenceCustodyLogEntity>> =
        custodyDao.observeForEvidence(evidenceId)

    /**
     * The case is saved as PENDING and POSTed with its case number, address and open date; the row
     * keeps a null server id here.
     */
    suspend fun createInvestigation(tenantId: Int, address: String): InvestigationEntity {
        val today = LocalDate.now().toString()
        // The case number is "INV-", today's date with the dashes removed, "-", then a random
        // number from 1000 to 9999, giving a shape like "INV-yyyyMMdd-4821".
        val caseNo = "INV-" + today.replace("-","") + "-" + (1000..9999).random()
        val row = InvestigationEntity(newId(), null, tenantId, caseNo, null, null,
            address, today, "open", null, null, null,
            "PENDING", ts())
        investigationDao.upsert(row)
        syncManager.enqueue("api/ahj/investigations", "POST",
            InvestigationPayload(caseNo, address, today), "investigation", row.id)
        return row
    }

    /** Append an evidence-custody event. */
    suspend fun recordCustodyTransfer(
        tenantId: Int, evidenceId: String, from: String, to: String,
        purpose: String?, signatureHash: String,
    ) {
        // This method only adds rows, each under a new id. The time is a local ISO date-time
        // string with no zone, and the entry stays LOCAL_ONLY with nothing queued.
        custodyDao.upsert(EvidenceCustodyLogEntity(
            newId(), null, tenantId, evidenceId,
            from, to,
            LocalDateTime.now().toString(),
            purpose, signatureHash,
            "LOCAL_ONLY",
            ts(),
        ))
    }

    // Health + safety
    fun observeExposures(tenantId: Int, memberId: Int): Flow<List<ExposureLogEntity>> =
        exposureLogDao.observeForMember(tenantId, memberId).pulling({ api.getExposureLogs(memberId) }) { list ->
            list.forEach { exposureLogDao.upsert(ExposureLogEntity("srv-${it.id}", it.id, tenantId, it.memberId, null, it.incidentDate,
                it.hazardType, it.durationMinutes, null, null, null, SYNCED, ts())) }
        }
    fun observePhysicals(tenantId: Int, memberId: Int): Flow<List<PhysicalRecordEntity>> =
        physicalRecordDao.observeForMember(tenantId, memberId)

    /**
     * Saved LOCAL_ONLY; the pull in observeExposures has no notHeld check, but it writes only
     * "srv-" ids, so it never replaces these "loc-" rows.
     */
    suspend fun logExposure(
        tenantId: Int, memberId: Int, incidentDate: String,
        hazardType: String, durationMinutes: Int, ppeWorn: String?,
        decon: String?, notes: String?,
    ) {
        val row = ExposureLogEntity(
            newId(), null, tenantId, memberId, null,
            incidentDate, hazardType,
            durationMinutes,
            ppeWorn, decon, notes,
            "LOCAL_ONLY",
            ts(),
        )
        exposureLogDao.upsert(row)
        // Local-only draft; not enqueued for sync.
        Log.w("AhjRepository", "logExposure: saved local draft only; api/ahj/health/exposures does not accept mobile POST.")
    }

    // Community
    fun observeCommunityProfiles(tenantId: Int): Flow<List<CommunityProfileEntity>> =
        communityProfileDao.observeAll(tenantId)
    fun observeComplaints(tenantId: Int): Flow<List<ComplaintEntity>> = complaintDao.observeAll(tenantId)

    /**
     * The complaint starts as "received" and LOCAL_ONLY; no pull or request in this class touches
     * it.
     */
    suspend fun createComplaint(
        tenantId: Int, complainantName: String?, complainantPhone: String?,
        address: String, nature: String, urgency: String,
    ) {
        val row = ComplaintEntity(
            newId(), null, tenantId, complainantName,
            complainantPhone, address,
            nature, urgency, "received", null, null,
            "LOCAL_ONLY", ts(),
        )
        complaintDao.upsert(row)
        // Local-only draft; not enqueued for sync.
        Log.w("AhjRepository", "createComplaint: saved local draft only; api/ahj/community/complaints has no backend route.")
    }

    // Enforcement
    fun observeEnforcementCases(tenantId: Int): Flow<List<EnforcementCaseEntity>> =
        enforcementCaseDao.observeAll(tenantId).withEnforcementCases(tenantId)
    fun observeEnforcementActions(caseId: String): Flow<List<EnforcementActionEntity>> =
        enforcementActionDao.observeForCase(caseId)

    /**
     * Built like createInvestigation, with an "ENF-" number, stage "warning_letter", and today as
     * both opened and last-action date. The POST sends the building id, violation type and date,
     * but not the generated case number.
     */
    suspend fun createEnforcementCase(
        tenantId: Int, buildingId: Int?, violationType: String,
    ): EnforcementCaseEntity {
        val today = LocalDate.now().toString()
        val caseNo = "ENF-" + today.replace("-","") + "-" + (1000..9999).random()
        val row = EnforcementCaseEntity(
            newId(), null, tenantId, caseNo,
            buildingId, violationType,
            "warning_letter",
            today, today, null,
            "open",
            "PENDING", ts(),
        )
        enforcementCaseDao.upsert(row)
        syncManager.enqueue("api/ahj/enforcement", "POST",
            EnforcementCasePayload(buildingId, violationType, today),
            "enforcement_case", row.id)
        return row
    }

    /**
     * Marking the case LOCAL_ONLY makes notHeld skip it on later enforcement pulls, so the
     * server's stage does not overwrite the local one. The matching action row is also LOCAL_ONLY,
     * and nothing is queued.
     */
    suspend fun advanceEnforcementStage(case_: EnforcementCaseEntity, nextStage: String) {
        val today = LocalDate.now().toString()
        val updated = case_.copy(current_stage = nextStage, last_action_date = today,
            sync_status = "LOCAL_ONLY",
            local_updated_at = ts())
        // Only the case write takes the lock, since no pull in this class writes enforcement
        // actions.
        pulledRowWrites.withLock { enforcementCaseDao.upsert(updated) }
        enforcementActionDao.upsert(EnforcementActionEntity(
            newId(), null, case_.tenant_id, case_.id, nextStage,
            today, null, null, null, null, null, "LOCAL_ONLY",
            ts(),
        ))
        // Local-only draft; not enqueued for sync.
        Log.w("AhjRepository", "advanceEnforcementStage: saved local draft only; api/ahj/enforcement/{id}/action has no backend route.")
    }

    // Assets + activities + meds
    fun observeDepartmentAssets(tenantId: Int): Flow<List<DepartmentAssetEntity>> =
        departmentAssetDao.observeAll(tenantId).pulling({ api.getDepartmentAssets() }) { list ->
            departmentAssetDao.upsertAll(list.map { DepartmentAssetEntity("srv-${it.id}", it.id, tenantId, it.assetType, it.unitNumber,
                it.make, it.model, it.year, null, it.stationAssignment, it.status, SYNCED, ts()) })
        }
    /**
     * Like the hydrant, training-course and asset pulls, this upserts every listed row with no
     * notHeld check.
     */
    fun observeMedicationInventory(tenantId: Int): Flow<List<MedicationInventoryEntity>> =
        medicationInventoryDao.observeAll(tenantId).pulling({ api.getMedicationInventory() }) { list ->
            medicationInventoryDao.upsertAll(list.map { MedicationInventoryEntity("srv-${it.id}", it.id, tenantId, it.medicationName,
                it.unitId, it.quantity, null, it.expirationDate, it.controlledSubstance, SYNCED, ts()) })
        }
    fun observeMedicationLog(tenantId: Int): Flow<List<MedicationLogEntity>> =
        medicationLogDao.observeAll(tenantId)
    fun observeActivities(tenantId: Int, date: String): Flow<List<AhjActivityLogEntity>> =
        activityLogDao.observeForDate(tenantId, date).pulling({ api.getActivities(date) }) { list ->
            list.forEach { activityLogDao.upsert(AhjActivityLogEntity("srv-${it.id}", it.id, tenantId, it.shiftDate, it.activityType,
                it.description, it.durationMinutes, null, false, null, it.timestamp, SYNCED, ts())) }
        }

    /**
     * Personnel is stored as a JSON array string, such as [3, 8] becoming "[3,8]", or null when
     * absent, while the POST sends the list itself. The row is PENDING and queued as
     * "ahj_activity" under its local id.
     */
    suspend fun logActivity(
        tenantId: Int, date: String, activityType: String, description: String,
        durationMinutes: Int?, personnel: List<Int>?,
        sourceModule: String? = null, autoGenerated: Boolean = false,
    ) {
        val gson = Gson()
        val row = AhjActivityLogEntity(
            newId(), null, tenantId, date, activityType,
            description, durationMinutes,
            if (personnel != null) gson.toJson(personnel) else null,
            autoGenerated, sourceModule,
            ts(), "PENDING", ts(),
        )
        activityLogDao.upsert(row)
        syncManager.enqueue("api/ahj/activities", "POST",
            ActivityPayload(date, activityType, description, durationMinutes, personnel),
            "ahj_activity", row.id)
    }
}
