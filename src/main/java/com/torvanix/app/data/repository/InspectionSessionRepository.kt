/*
 * Creates and updates locally stored inspection sessions and the timeline of events recorded
 * against them, delegating all storage to InspectionSessionDao. Sessions start as guided, freeform
 * or glasses sessions, all with status in_progress. Later calls look a session up by its local id
 * and write back a modified copy. Recording an event inserts the event row and then refreshes the
 * owning session's last-event time and last known GPS.
 */
package com.torvanix.app.data.repository

import com.google.gson.Gson
import com.torvanix.app.data.local.dao.InspectionSessionDao
import com.torvanix.app.data.local.entity.InspectionSessionEntity
import com.torvanix.app.data.local.entity.InspectionSessionEventEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Only an exact match selects the freeform source; any other mode, including null, yields a guided
 * session.
 */
private const val INSPECTION_MODE_FREEFORM = "freeform"

@Singleton
class InspectionSessionRepository @Inject constructor(
    private val inspectionSessionDao: InspectionSessionDao
) {
    /**
     * Used only to turn event payload maps into JSON.
     */
    private val gson = Gson()

    /**
     * Returns the id the DAO assigns to the inserted row. No sync status is set here, so the
     * entity's default applies.
     */
    suspend fun createGuidedSession(
        localInspectionId: Long,
        customerId: String?,
        customerName: String?,
        inspectionTypes: Set<String>,
        inspectionMode: String?
    ): Long {
        val sessionEntity = InspectionSessionEntity(
            localInspectionId = localInspectionId,
            customerId = customerId,
            customerName = customerName,
            sessionSource = if (inspectionMode == INSPECTION_MODE_FREEFORM) {
                "freeform_inspection"
            } else {
                "guided_inspection"
            },
            primaryDevice = "phone",
            inspectionTypesCsv = inspectionTypes.sorted().joinToString(",").ifBlank { null },
            sessionStatus = "in_progress"
        )
        return inspectionSessionDao.insertSession(sessionEntity)
    }

    /**
     * Unlike guided sessions, the local inspection link is optional and the device is supplied by
     * the caller.
     */
    suspend fun createGlassesSession(
        localInspectionId: Long? = null,
        customerId: String?,
        customerName: String?,
        inspectionTypes: Set<String>,
        primaryDevice: String?,
        remoteSessionId: Int? = null
    ): Long {
        val sessionEntity = InspectionSessionEntity(
            localInspectionId = localInspectionId,
            remoteSessionId = remoteSessionId,
            customerId = customerId,
            customerName = customerName,
            sessionSource = "glasses_inspection",
            primaryDevice = primaryDevice,
            inspectionTypesCsv = inspectionTypes.sorted().joinToString(",").ifBlank { null },
            sessionStatus = "in_progress",
            syncStatus = if (remoteSessionId != null) "pending_remote" else "local_only"
        )
        return inspectionSessionDao.insertSession(sessionEntity)
    }

    suspend fun getLatestSessionForInspection(localInspectionId: Long): InspectionSessionEntity? {
        return inspectionSessionDao.getLatestSessionForInspection(localInspectionId)
    }

    /**
     * Does nothing if no session has this local id. Otherwise it also resets the sync status to
     * pending_remote.
     */
    suspend fun updateRemoteSessionId(sessionLocalId: Long, remoteSessionId: Int) {
        val session = inspectionSessionDao.getSessionById(sessionLocalId) ?: return
        inspectionSessionDao.updateSession(
            session.copy(
                remoteSessionId = remoteSessionId,
                syncStatus = "pending_remote",
                lastEventAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * Null arguments keep the stored values, so this call cannot clear endedAt or the GPS fields;
     * lastEventAt always moves to now.
     */
    suspend fun updateSessionStatus(
        sessionLocalId: Long,
        status: String,
        endedAt: Long? = null,
        gpsLat: Double? = null,
        gpsLng: Double? = null,
        gpsAccuracy: Float? = null
    ) {
        val session = inspectionSessionDao.getSessionById(sessionLocalId) ?: return
        inspectionSessionDao.updateSession(
            session.copy(
                sessionStatus = status,
                endedAt = endedAt ?: session.endedAt,
                lastEventAt = System.currentTimeMillis(),
                lastKnownGpsLat = gpsLat ?: session.lastKnownGpsLat,
                lastKnownGpsLng = gpsLng ?: session.lastKnownGpsLng,
                lastKnownGpsAccuracy = gpsAccuracy ?: session.lastKnownGpsAccuracy
            )
        )
    }

    suspend fun getEventsForSessionSync(sessionLocalId: Long): List<InspectionSessionEventEntity> {
        return inspectionSessionDao.getEventsForSessionSync(sessionLocalId)
    }

    fun getEventsForSession(sessionLocalId: Long): Flow<List<InspectionSessionEventEntity>> {
        return inspectionSessionDao.getEventsForSession(sessionLocalId)
    }

    suspend fun recordEvent(
        sessionLocalId: Long,
        eventType: String,
        eventSource: String,
        payload: Map<String, Any?> = emptyMap(),
        localInspectionId: Long? = null,
        relatedMediaUri: String? = null,
        equipmentLocalId: Int? = null,
        gpsLat: Double? = null,
        gpsLng: Double? = null,
        gpsAccuracy: Float? = null
    ): Long {
        // An empty payload is stored as null rather than as an empty JSON object.
        val event = InspectionSessionEventEntity(
            sessionLocalId = sessionLocalId,
            localInspectionId = localInspectionId,
            eventType = eventType,
            eventSource = eventSource,
            eventPayloadJson = if (payload.isEmpty()) null else gson.toJson(payload),
            relatedMediaUri = relatedMediaUri,
            equipmentLocalId = equipmentLocalId,
            gpsLat = gpsLat,
            gpsLng = gpsLng,
            gpsAccuracy = gpsAccuracy
        )
        // The event is stored even when its session no longer exists; the session refresh below is
        // then skipped.
        val eventId = inspectionSessionDao.insertEvent(event)
        val session = inspectionSessionDao.getSessionById(sessionLocalId)
        if (session != null) {
            // The session's last update time follows the recorded event's creation time
            inspectionSessionDao.updateSession(
                session.copy(
                    lastEventAt = event.createdAt,
                    lastKnownGpsLat = gpsLat ?: session.lastKnownGpsLat,
                    lastKnownGpsLng = gpsLng ?: session.lastKnownGpsLng,
                    lastKnownGpsAccuracy = gpsAccuracy ?: session.lastKnownGpsAccuracy
                )
            )
        }
        // The new event's id is returned whether or not the session was updated.
        return eventId
    }
}
