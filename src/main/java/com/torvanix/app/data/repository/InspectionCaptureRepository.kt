/*
 * Keeps a mobile inspection's data in one local draft row through a multi-step capture, then
 * delivers it to the server. createDraft makes the row. Each save method copies the given entity
 * with one step's fields changed, stamps local_updated_at, writes it and returns the copy, which
 * the next call should receive. registerWithServer fetches a server id when it can. submit turns
 * the stored JSON columns into a payload and posts it directly when a server id exists, or
 * otherwise hands it to the sync outbox. Failed API calls fall back to local results instead of
 * throwing, but coroutine cancellation is rethrown.
 */
package com.torvanix.app.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvanix.app.data.api.AhjApi
import com.torvanix.app.data.local.dao.AhjInspectionDraftDao
import com.torvanix.app.data.local.entity.AhjInspectionDraftEntity
import com.torvanix.app.data.model.MobileInspectionDeficiencyPayload
import com.torvanix.app.data.model.MobileInspectionStartPayload
import com.torvanix.app.data.model.MobileInspectionSubmitPayload
import com.torvanix.app.data.sync.SyncManager
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * AHJ mobile inspection capture repository.
 *
 * Each step of a drafted inspection serializes its data into a single
 * [AhjInspectionDraftEntity] row keyed by the inspection `id`.
 *
 * Offline strategy:
 *  - Every patch writes to Room immediately — no per-step network call.
 *  - [submit] tries the live POST first. On any failure the finalized
 *    payload lands in [SyncManager]'s outbox and the draft is marked
 *    COMPLETED locally with sync_status=PENDING.
 *
 *  - The server's inspection id is `null` until [registerWithServer]
 *    succeeds. Until then the draft keeps its `loc-` prefixed local id.
 */
@Singleton
class InspectionCaptureRepository @Inject constructor(
    private val api: AhjApi,
    private val syncManager: SyncManager,
    private val gson: Gson,
    val draftDao: AhjInspectionDraftDao,
) {

    /**
     * Gson needs these full generic Type tokens because type erasure would otherwise turn the
     * parsed values into raw maps and lists.
     */
    private val mapType = object : TypeToken<Map<String, Any?>>() {}.type
    private val photoListType = object : TypeToken<List<String>>() {}.type
    private val deficiencyListType = object : TypeToken<List<MobileInspectionDeficiencyPayload>>() {}.type

    /**
     * Returns whatever the DAO yields for this id, with null standing for no stored draft.
     */
    suspend fun loadDraft(id: String): AhjInspectionDraftEntity? = draftDao.findById(id)

    fun observeDraft(id: String): Flow<AhjInspectionDraftEntity?> = draftDao.observeById(id)

    /**
     * Create a fresh local inspection draft with a `loc-` prefixed id and
     * store it.
     */
    suspend fun createDraft(
        tenantId: Int,
        ahjId: String?,
        triggerType: String,
        complaintReference: String?,
        inspectionType: String,
        premisesId: String?,
        premisesName: String?,
        premisesAddress: String?,
    ): AhjInspectionDraftEntity {
        // The arguments are positional, so their order must match the entity constructor. The JSON
        // columns start as "{}" and "[]", so submit parses them into an empty map or list, not a
        // failure.
        val draft = AhjInspectionDraftEntity(
            "loc-${UUID.randomUUID()}",
            null,
            tenantId,
            ahjId,
            premisesId,
            premisesName,
            premisesAddress,
            inspectionType,
            triggerType,
            complaintReference,
            null,
            null,
            "{}",
            "[]",
            null,
            null,
            null,
            null,
            null,
            "[]",
            0,
            0,
            null,
            null,
            "DRAFT",
            false,
            0,
            "PENDING",
            System.currentTimeMillis(),
        )
        // The returned instance is the same one written, so it can be passed straight to the save
        // methods.
        draftDao.upsert(draft)
        return draft
    }

    /**
     * Register the inspection with the server and store the server-issued
     * inspection id. Idempotent — returns the existing row if already
     * registered. If the call or the local write fails the draft is
     * returned unchanged.
     */
    suspend fun registerWithServer(draft: AhjInspectionDraftEntity): AhjInspectionDraftEntity {
        // A blank server id counts as unregistered, so the start call is tried again.
        if (!draft.server_inspection_id.isNullOrBlank()) return draft
        // Cancellation is rethrown so that coroutine cancellation still propagates. Any other
        // exception becomes null, and the untouched draft is returned.
        val res = runCatching {
            api.startMobileInspection(
                MobileInspectionStartPayload(
                    premisesId = draft.premises_id,
                    inspectionType = draft.inspection_type,
                    address = draft.premises_address,
                    gpsLat = draft.gps_lat,
                    gpsLng = draft.gps_lng,
                ),
            )
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return draft
        // A non-2xx response leaves the draft unregistered, so a later call or submit tries again.
        if (!res.isSuccessful) return draft
        val body = res.body() ?: return draft
        // The first non-null field wins. If inspectionId is null and inspectionIdCamel is "abc",
        // then serverId is "abc".
        val serverId = body.inspectionId ?: body.inspectionIdCamel ?: body.id
        if (serverId.isNullOrBlank()) return draft
        val updated = draft.copy(
            server_inspection_id = serverId,
            local_updated_at = System.currentTimeMillis(),
        )
        // If the write fails, the caller gets the unregistered draft, so the next submit calls
        // startMobileInspection again.
        runCatching { draftDao.upsert(updated) }.getOrElse { return draft }
        return updated
    }

    /**
     * The written row is built from the passed draft, so fields saved by an earlier call survive
     * only if the caller passes that call's returned entity.
     */
    suspend fun saveStepProgress(draft: AhjInspectionDraftEntity, currentStep: Int): AhjInspectionDraftEntity {
        val updated = draft.copy(current_step = currentStep, local_updated_at = System.currentTimeMillis())
        draftDao.upsert(updated)
        return updated
    }

    suspend fun saveGps(draft: AhjInspectionDraftEntity, lat: Double?, lng: Double?): AhjInspectionDraftEntity {
        val updated = draft.copy(gps_lat = lat, gps_lng = lng, local_updated_at = System.currentTimeMillis())
        draftDao.upsert(updated)
        return updated
    }

    suspend fun saveChecklist(
        draft: AhjInspectionDraftEntity,
        checklist: Map<String, Any?>,
        violations: Int,
        critical: Int,
    ): AhjInspectionDraftEntity {
        // The violation counts are stored as given and are not derived from the checklist map.
        val updated = draft.copy(
            checklist_data_json = gson.toJson(checklist),
            violations_found = violations,
            critical_violations = critical,
            local_updated_at = System.currentTimeMillis(),
        )
        draftDao.upsert(updated)
        return updated
    }

    /**
     * The keys are stored as a JSON array, which submit sends unchanged as the payload's photos.
     */
    suspend fun savePhotos(draft: AhjInspectionDraftEntity, keys: List<String>): AhjInspectionDraftEntity {
        val updated = draft.copy(photo_keys_json = gson.toJson(keys), local_updated_at = System.currentTimeMillis())
        draftDao.upsert(updated)
        return updated
    }

    suspend fun saveSignatures(
        draft: AhjInspectionDraftEntity,
        inspectorUrl: String?,
        occupantUrl: String?,
        occupantName: String?,
        occupantTitle: String?,
    ): AhjInspectionDraftEntity {
        // All four fields are replaced together, so passing null clears a value saved earlier.
        val updated = draft.copy(
            inspector_signature_url = inspectorUrl,
            occupant_signature_url = occupantUrl,
            occupant_name = occupantName,
            occupant_title = occupantTitle,
            local_updated_at = System.currentTimeMillis(),
        )
        draftDao.upsert(updated)
        return updated
    }

    suspend fun saveSummary(
        draft: AhjInspectionDraftEntity,
        overallResult: String,
        notes: String?,
        deficiencies: List<MobileInspectionDeficiencyPayload>,
    ): AhjInspectionDraftEntity {
        // The deficiencies are stored as JSON and parsed back with deficiencyListType in submit.
        val updated = draft.copy(
            deficiencies_json = gson.toJson(deficiencies),
            overall_result = overallResult,
            notes = notes,
            local_updated_at = System.currentTimeMillis(),
        )
        draftDao.upsert(updated)
        return updated
    }

    // ------------------------------------------------------------------
    // Submit
    // ------------------------------------------------------------------

    sealed class SubmitOutcome {
        /**
         * Online carries values from the server response. Queued carries only the local draft id,
         * because no server result exists yet.
         */
        data class Online(
            val inspectionId: String,
            val deficienciesCreated: Int,
            val premisesStatusChanged: Boolean,
        ) : SubmitOutcome()
        data class Queued(val localDraftId: String) : SubmitOutcome()
    }

    /**
     * Finalize the inspection. Tries the live POST first; if that fails the
     * payload is queued in [SyncManager] for later sync. In both cases the
     * local draft flips to `COMPLETED`.
     */
    suspend fun submit(draft: AhjInspectionDraftEntity): SubmitOutcome {
        // If registration fails, registered is the same draft with no server id, which forces the
        // queued path below.
        val registered = registerWithServer(draft)

        // An unparseable or null JSON column becomes an empty collection instead of aborting the
        // submit. For example, "{}" becomes an empty map.
        val checklist = runCatching {
            gson.fromJson<Map<String, Any?>>(registered.checklist_data_json, mapType) ?: emptyMap()
        }.getOrDefault(emptyMap())
        val photoKeys = runCatching {
            gson.fromJson<List<String>>(registered.photo_keys_json, photoListType) ?: emptyList()
        }.getOrDefault(emptyList())
        val deficiencies = runCatching {
            gson.fromJson<List<MobileInspectionDeficiencyPayload>>(registered.deficiencies_json, deficiencyListType)
                ?: emptyList()
        }.getOrDefault(emptyList())

        // The payload says "completed" in lower case, while the local row uses "COMPLETED". If no
        // overall result was saved, "pass" is sent.
        val payload = MobileInspectionSubmitPayload(
            checklistData = checklist,
            photos = photoKeys,
            gpsLat = registered.gps_lat,
            gpsLng = registered.gps_lng,
            inspectorSignatureUrl = registered.inspector_signature_url,
            occupantSignatureUrl = registered.occupant_signature_url,
            occupantName = registered.occupant_name,
            occupantTitle = registered.occupant_title,
            violationsFound = registered.violations_found,
            criticalViolations = registered.critical_violations,
            deficiencies = deficiencies,
            overallResult = registered.overall_result ?: "pass",
            notes = registered.notes,
            status = "completed",
            createdOffline = false,
        )

        val targetId = registered.server_inspection_id
        if (!targetId.isNullOrBlank()) {
            // res is non-null only when the call returned without throwing.
            val res = runCatching { api.submitMobileInspection(targetId, payload) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            // A non-2xx response skips this block and falls through to the queue path.
            if (res != null && res.isSuccessful) {
                // The outer runCatching turns a failure while building the outcome into null,
                // which leads to queuing. The inner one ignores a failed local write.
                val outcome = runCatching {
                    val body = res.body()
                    runCatching {
                        draftDao.upsert(
                            registered.copy(
                                status = "COMPLETED",
                                sync_status = "SYNCED",
                                local_updated_at = System.currentTimeMillis(),
                            ),
                        )
                    }
                    // When the body is null, the result falls back to targetId, 0 created
                    // deficiencies and no status change.
                    SubmitOutcome.Online(
                        inspectionId = body?.inspectionId ?: targetId,
                        deficienciesCreated = body?.deficienciesCreated ?: 0,
                        premisesStatusChanged = body?.premisesStatusChanged ?: false,
                    )
                }.getOrNull()
                // Online is returned once the POST succeeded, even if the local upsert throws;
                // the submission is not queued a second time.
                if (outcome != null) return outcome
            }
        }

        // Otherwise queue for offline sync with createdOffline=true.
        val offlinePayload = payload.copy(createdOffline = true)
        // The server id is used when there is one. Otherwise the local "loc-" id goes into the
        // endpoint path.
        val endpointId = targetId ?: registered.id
        // clientId is always the local draft id, whichever id went into the endpoint.
        syncManager.enqueue(
            endpoint = "api/ahj/mobile-inspection/$endpointId/submit",
            method = "POST",
            payload = offlinePayload,
            entityType = "ahj_mobile_inspection",
            clientId = registered.id,
        )
        // The queued path marks the draft COMPLETED and created offline, and leaves sync_status
        // PENDING until the outbox entry is sent.
        draftDao.upsert(
            registered.copy(
                status = "COMPLETED",
                created_offline = true,
                sync_status = "PENDING",
                local_updated_at = System.currentTimeMillis(),
            ),
        )
        // The caller receives the local id because no server-side result is known at this point.
        return SubmitOutcome.Queued(registered.id)
    }
}
