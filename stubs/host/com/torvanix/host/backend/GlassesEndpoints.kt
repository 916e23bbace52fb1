package com.torvanix.host.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse

/**
 * The stand-in's glasses endpoints, answered from its in-memory records: registered glasses
 * (api/glasses/devices), glasses capture sessions of an inspection (the inspection backup stream:
 * start, presigned uploads, events, end; session read, update and processing), the active
 * equipment of an inspection with its walkthrough checklist and the answers to it, Milo review
 * actions, and the presigned upload URLs, served by the stand-in itself under uploads/glasses/<key>.
 * Each tenant has its own records; tenant 11 (Northwind Fire Protection) has the walkthrough
 * checklists of its scheduled inspections, every other tenant starts empty.
 */
internal fun StandInBackend.glassesEndpoints() {
    val tenants = ConcurrentHashMap<Int, GlassesData>()
    fun data(r: StandInBackend.Req): GlassesData = tenants.getOrPut(r.user!!.tenantId) { GlassesData.seeded(r.user.tenantId) }
    // Presigned keys (any tenant) and what was PUT to them; read by tests through [glassesUploads].
    val uploads = glassesUploadsOf(this)
    val sessions = glassesSessionsOf(this)
    val nextSessionId = AtomicInteger(0)
    fun baseUrl(r: StandInBackend.Req): String = r.raw.requestUrl!!.let { "${it.scheme}://${it.host}:${it.port}/" }
    fun presign(r: StandInBackend.Req, session: GlassesSession, fileType: String, contentType: String, fileName: String): GlassesUpload {
        val key = "glasses-${session.id}-${newId()}-${fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        return GlassesUpload(key, fileType, contentType, session.id, "${baseUrl(r)}uploads/glasses/$key").also { uploads[key] = it }
    }
    fun session(r: StandInBackend.Req, id: Int?): GlassesSession? =
        id?.let { sessions[it] }?.takeIf { it.tenantId == r.user!!.tenantId }
    /** The inspection's open backup-stream session (the latest one not yet ended). */
    fun openSession(r: StandInBackend.Req, inspectionId: Int): GlassesSession? =
        sessions.values.filter { it.tenantId == r.user!!.tenantId && it.inspectionId == inspectionId && it.endedAt == null }.maxByOrNull { it.id }

    // ── Devices ──────────────────────────────────────────────────────────

    on("POST", "api/glasses/devices") { r, _ ->
        val d = data(r)
        val body = r.json()
        val name = body.str("device_name")?.trim()
        val mac = body.str("mac_address")?.trim()?.uppercase()
        synchronized(d) {
            when {
                name.isNullOrBlank() || mac.isNullOrBlank() -> error(400, "device_name and mac_address are required")
                !mac.matches(Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}")) -> error(400, "mac_address must look like AA:BB:CC:DD:EE:FF")
                else -> {
                    val existing = d.devices.values.firstOrNull { it.mac == mac }
                    val device = existing ?: GlassesDevice(d.nextDeviceId.incrementAndGet(), mac, Instant.now().toString()).also { d.devices[it.id] = it }
                    device.name = name
                    device.userId = r.user!!.id.toIntOrNull()
                    device.userName = r.user.name
                    device.model = body.str("model") ?: device.model
                    body.str("firmware_version")?.let { device.firmware = it }
                    body.int("battery_level")?.let { device.battery = it }
                    device.lastConnectedAt = Instant.now().toString()
                    device.updatedAt = device.lastConnectedAt
                    json(device.json(d.tenantId), if (existing == null) 201 else 200)
                }
            }
        }
    }

    on("GET", "api/glasses/devices") { r, _ ->
        val d = data(r)
        synchronized(d) { json(d.devices.values.sortedBy { it.id }.map { it.json(d.tenantId) }) }
    }

    // ── Inspection backup stream ─────────────────────────────────────────

    on("POST", "api/inspections/{id}/stream/start") { r, m ->
        val d = data(r)
        val body = r.json()
        val inspectionId = m.groupValues[1].toIntOrNull()
        synchronized(d) {
            val deviceId = body.int("device_id")
            when {
                inspectionId == null || inspectionId !in d.walkthroughs -> error(404, "Inspection not found")
                body.int("inspection_id")?.let { it != inspectionId } == true -> error(400, "inspection_id does not match the inspection")
                deviceId != null && deviceId !in d.devices -> error(400, "Unknown glasses device")
                else -> {
                    val session = GlassesSession(
                        nextSessionId.incrementAndGet(), d.tenantId, inspectionId, r.user!!.id, body.str("session_type") ?: "inspection",
                        body.str("customer_id"), deviceId, Instant.now().toString(),
                    )
                    sessions[session.id] = session
                    session.audioUpload = presign(r, session, "audio", "audio/wav", "session_${session.id}.wav")
                    json(session.json(), 201)
                }
            }
        }
    }

    on("POST", "api/inspections/{id}/stream/upload-url") { r, m ->
        val body = r.json()
        val fileType = body.str("file_type")
        val contentType = body.str("content_type")
        val session = m.groupValues[1].toIntOrNull()?.let { openSession(r, it) } ?: return@on error(409, "No open glasses session for this inspection")
        when {
            fileType !in listOf("photo", "video", "audio") -> error(400, "file_type must be photo, video or audio")
            contentType.isNullOrBlank() -> error(400, "content_type is required")
            !contentType.startsWith(if (fileType == "photo") "image/" else "$fileType/") -> error(400, "content_type does not match file_type")
            else -> {
                val upload = presign(r, session, fileType!!, contentType, body.str("file_name") ?: "$fileType.bin")
                json(mapOf("upload_url" to upload.url, "s3_key" to upload.key, "file_type" to fileType, "expires_in" to 900))
            }
        }
    }

    on("POST", "api/inspections/{id}/stream/chunk-confirm") { r, m ->
        val d = data(r)
        val body = r.json()
        val type = body.str("event_type")
        val payload = body.getAsJsonObject("payload") ?: JsonObject()
        val session = m.groupValues[1].toIntOrNull()?.let { openSession(r, it) } ?: return@on error(409, "No open glasses session for this inspection")
        if (type.isNullOrBlank()) return@on error(400, "event_type is required")
        synchronized(d) {
            val key = payload.str("s3_key")
            val upload = key?.let { uploads[it] }?.takeIf { it.sessionId == session.id }
            if (key != null && upload == null) return@on error(400, "s3_key was not issued for this session")
            val photoSync = if (type == "photo" || type == "video_frame") {
                when {
                    upload == null -> mapOf("linkedCount" to 0, "error" to "No photo key in the event")
                    !upload.received -> mapOf("linkedCount" to 0, "error" to "The photo was not uploaded to its URL")
                    else -> {
                        session.evidence += upload.key
                        mapOf("linkedCount" to 1)
                    }
                }
            } else null
            if (type == "transcript") payload.str("text")?.takeIf { it.isNotBlank() }?.let { session.transcript += it }
            val event = GlassesSessionEvent(session.events.size + 1, type, gson.fromJson(payload, Map::class.java), Instant.now().toString())
            session.events += event
            json(
                mapOf(
                    "id" to event.id, "session_id" to session.id, "event_type" to type, "payload" to event.payload,
                    "photo_sync" to photoSync, "active_equipment_context" to d.walkthroughs[session.inspectionId]?.json(),
                    "created_at" to event.createdAt,
                ),
                201,
            )
        }
    }

    on("POST", "api/inspections/{id}/stream/end") { r, m ->
        val body = r.json()
        val session = m.groupValues[1].toIntOrNull()?.let { openSession(r, it) } ?: return@on error(409, "No open glasses session for this inspection")
        val status = body.str("status")
        if (status !in listOf("completed", "saved_for_later")) return@on error(400, "status must be completed or saved_for_later")
        session.status = status!!
        body.int("duration_seconds")?.let { session.durationSeconds = it }
        body.str("transcription_text")?.let { session.transcriptionText = it }
        session.endedAt = Instant.now().toString()
        json(session.json())
    }

    // ── Sessions ─────────────────────────────────────────────────────────

    on("GET", "api/glasses/sessions/{id}") { r, m ->
        val session = session(r, m.groupValues[1].toIntOrNull()) ?: return@on error(404, "Session not found")
        json(session.json())
    }

    on("PATCH", "api/glasses/sessions/{id}") { r, m ->
        val body = r.json()
        val session = session(r, m.groupValues[1].toIntOrNull()) ?: return@on error(404, "Session not found")
        val keys = listOf("video_s3_key", "audio_s3_key", "recording_s3_key").associateWith { body.str(it) }
        val status = body.str("status")
        val notUploaded = keys.values.filterNotNull().firstOrNull { uploads[it]?.takeIf { u -> u.sessionId == session.id }?.received != true }
        when {
            status != null && status !in listOf("active", "in_progress", "completed", "saved_for_later") -> error(400, "Unknown status $status")
            notUploaded != null -> error(400, "Nothing was uploaded to $notUploaded")
            else -> {
                status?.let { session.status = it }
                keys["video_s3_key"]?.let { session.videoKey = it }
                keys["audio_s3_key"]?.let { session.audioKey = it }
                keys["recording_s3_key"]?.let { session.recordingKey = it }
                body.int("duration_seconds")?.let { session.durationSeconds = it }
                body.str("transcription_text")?.let { session.transcriptionText = it }
                json(session.json())
            }
        }
    }

    on("POST", "api/glasses/sessions/{id}/process") { r, m ->
        val d = data(r)
        val session = session(r, m.groupValues[1].toIntOrNull()) ?: return@on error(404, "Session not found")
        synchronized(d) {
            val walkthrough = d.walkthroughs[session.inspectionId]
            val progress = walkthrough?.progress()
            session.processedAt = Instant.now().toString()
            val warnings = buildList {
                if (session.audioKey == null && session.events.none { it.type == "audio_chunk" }) add("No audio was uploaded for this session.")
                if (session.evidence.isEmpty()) add("No photo evidence was linked to the inspection.")
                if ((progress?.get("remaining") ?: 0) > 0) add("${progress!!["remaining"]} checklist item(s) are unanswered.")
            }
            json(
                mapOf(
                    "session_id" to session.id, "inspection_id" to session.inspectionId,
                    "transcription" to (session.transcriptionText ?: session.transcript.joinToString(" ")),
                    "report" to mapOf("photos" to session.evidence.size, "events" to session.events.size),
                    "coverage_summary" to progress, "warnings" to warnings, "ready_for_review" to warnings.isEmpty(), "status" to "processed",
                )
            )
        }
    }

    // ── Active equipment walkthrough ─────────────────────────────────────

    on("GET", "api/inspections/{id}/active-equipment") { r, m ->
        val d = data(r)
        synchronized(d) {
            val walkthrough = m.groupValues[1].toIntOrNull()?.let { d.walkthroughs[it] } ?: return@on error(404, "Inspection not found")
            json(walkthrough.json())
        }
    }

    on("PATCH", "api/inspections/{id}/items") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val walkthrough = m.groupValues[1].toIntOrNull()?.let { d.walkthroughs[it] } ?: return@on error(404, "Inspection not found")
            val question = body.str("question_id")
            val answer = body.str("answer")
            when {
                body.str("equipment_id") != walkthrough.equipmentId.toString() -> error(400, "equipment_id is not the active equipment")
                walkthrough.items.none { it.id == question } -> error(400, "question_id is not on the active checklist")
                answer !in listOf("pass", "fail", "n/a") -> error(400, "answer must be pass, fail or n/a")
                else -> {
                    walkthrough.answers[question!!] = answer!!
                    json(mapOf("success" to true, "question_id" to question, "answer" to answer, "progress" to walkthrough.progress()))
                }
            }
        }
    }

    on("GET", "api/inspections/{id}/milo/actions") { r, m ->
        val d = data(r)
        synchronized(d) {
            val walkthrough = m.groupValues[1].toIntOrNull()?.let { d.walkthroughs[it] } ?: return@on error(404, "Inspection not found")
            json(mapOf("actions" to walkthrough.miloActions))
        }
    }

    // The presigned URL: open like a storage bucket URL, only for keys the stand-in handed out.
    on("PUT", "uploads/glasses/{key}", open = true) { r, m ->
        val upload = uploads[m.groupValues[1]] ?: return@on error(403, "This upload URL was not issued")
        val type = r.raw.getHeader("Content-Type")
        if (r.raw.bodySize <= 0L) return@on error(400, "Empty upload")
        if (type == null || !type.startsWith(upload.contentType)) return@on error(400, "Content-Type does not match the presign")
        upload.size = r.raw.bodySize
        upload.receivedType = type
        upload.received = true
        MockResponse().setResponseCode(200)
    }
}

/** The glasses uploads and sessions of one stand-in (any tenant), for checks after the fact. */
private val uploadsByBackend = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StandInBackend, ConcurrentHashMap<String, GlassesUpload>>())
private val sessionsByBackend = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StandInBackend, ConcurrentHashMap<Int, GlassesSession>>())

private fun glassesUploadsOf(backend: StandInBackend) = uploadsByBackend.getOrPut(backend) { ConcurrentHashMap() }
private fun glassesSessionsOf(backend: StandInBackend) = sessionsByBackend.getOrPut(backend) { ConcurrentHashMap() }

/** What was PUT to the stand-in's glasses upload URLs, by object key. */
val StandInBackend.glassesUploads: Map<String, GlassesUpload> get() = glassesUploadsOf(this)

/** The glasses capture sessions the stand-in holds, by id. */
val StandInBackend.glassesSessions: Map<Int, GlassesSession> get() = glassesSessionsOf(this)

/** One presigned object: what it was presigned for and, once PUT, the size and type received. */
class GlassesUpload(val key: String, val fileType: String, val contentType: String, val sessionId: Int, val url: String) {
    @Volatile var received = false
    @Volatile var size = 0L
    @Volatile var receivedType: String? = null
}

class GlassesSessionEvent(val id: Int, val type: String, val payload: Any?, val createdAt: String)

/** A glasses capture session of an inspection. */
class GlassesSession(
    val id: Int, val tenantId: Int, val inspectionId: Int, val userId: String, val sessionType: String,
    val customerId: String?, val deviceId: Int?, val startedAt: String,
) {
    @Volatile var status = "active"
    @Volatile var audioUpload: GlassesUpload? = null
    @Volatile var audioKey: String? = null
    @Volatile var videoKey: String? = null
    @Volatile var recordingKey: String? = null
    @Volatile var durationSeconds: Int? = null
    @Volatile var transcriptionText: String? = null
    @Volatile var endedAt: String? = null
    @Volatile var processedAt: String? = null
    val transcript: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    val events: MutableList<GlassesSessionEvent> = java.util.concurrent.CopyOnWriteArrayList()
    /** Keys of the uploaded photos linked to the inspection as evidence. */
    val evidence: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    internal fun json(): Map<String, Any?> = mapOf(
        "id" to id, "inspection_id" to inspectionId, "user_id" to userId.toIntOrNull(), "device_id" to deviceId,
        "customer_id" to customerId, "session_type" to sessionType, "status" to status,
        "audio_s3_key" to audioKey, "video_s3_key" to videoKey, "recording_s3_key" to recordingKey,
        "duration_seconds" to durationSeconds, "transcription_text" to (transcriptionText ?: transcript.joinToString(" ").ifBlank { null }),
        "photo_count" to evidence.size, "started_at" to startedAt, "ended_at" to endedAt,
        "upload_urls" to audioUpload?.takeIf { endedAt == null }?.let { mapOf("audio" to mapOf("url" to it.url, "s3_key" to it.key)) },
    )
}

private class GlassesDevice(val id: Int, val mac: String, val createdAt: String) {
    var name = ""
    var model: String? = "TorvanixCam"
    var firmware: String? = null
    var battery: Int? = null
    var userId: Int? = null
    var userName: String? = null
    var lastConnectedAt: String? = null
    var updatedAt: String? = null

    fun json(tenantId: Int): Map<String, Any?> = mapOf(
        "id" to id, "tenant_id" to tenantId, "user_id" to userId, "device_name" to name, "mac_address" to mac,
        "firmware_version" to firmware, "model" to model, "last_connected_at" to lastConnectedAt, "battery_level" to battery,
        "status" to "active", "user_name" to userName, "created_at" to createdAt, "updated_at" to updatedAt,
    )
}

private class WalkthroughItem(val id: String, val description: String, val section: String, val severity: String)

/** The equipment a glasses walkthrough of an inspection is on, with its checklist and answers. */
private class Walkthrough(
    val equipmentId: Long, val displayName: String, val typeKey: String, val typeName: String, val manufacturer: String,
    val model: String, val serial: String, val location: String, val checklistId: String, val checklistName: String,
    val items: List<WalkthroughItem>,
) {
    val answers = LinkedHashMap<String, String>()
    val miloActions = mutableListOf<Map<String, Any?>>()

    fun progress(): Map<String, Int> = mapOf(
        "total" to items.size, "answered" to answers.size, "passed" to answers.values.count { it == "pass" },
        "failed" to answers.values.count { it == "fail" }, "na" to answers.values.count { it == "n/a" },
        "remaining" to items.count { it.id !in answers },
    )

    fun json(): Map<String, Any?> = mapOf(
        "active_equipment" to mapOf(
            "id" to equipmentId, "display_name" to displayName, "equipment_name" to displayName, "equipment_type" to typeName,
            "equipment_type_key" to typeKey, "serial_number" to serial, "manufacturer" to manufacturer, "model" to model,
            "location_description" to location,
        ),
        "checklist" to mapOf(
            "id" to checklistId, "type" to "form_template", "name" to checklistName,
            "items" to items.map { mapOf("id" to it.id, "description" to it.description, "section" to it.section, "severity" to it.severity) },
        ),
        "checklist_progress" to progress(),
    )
}

private class GlassesData(val tenantId: Int) {
    val devices = LinkedHashMap<Int, GlassesDevice>()
    val nextDeviceId = AtomicInteger(0)
    /** By inspection id. */
    val walkthroughs = LinkedHashMap<Int, Walkthrough>()

    companion object {
        fun seeded(tenantId: Int): GlassesData = GlassesData(tenantId).apply { if (tenantId == 11) seedNorthwind() }
    }

    private fun facp(equipmentId: Long, name: String, manufacturer: String, model: String, serial: String, location: String) = Walkthrough(
        equipmentId, name, "fire_alarm_panel", "Fire Alarm Panel", manufacturer, model, serial, location, "ft-facp", "Fire alarm panel walkthrough",
        listOf(
            WalkthroughItem("facp-1", "Panel shows normal, no trouble signals", "Panel", "critical"),
            WalkthroughItem("facp-2", "Standby batteries dated within 4 years", "Power", "major"),
        ),
    )

    private fun seedNorthwind() {
        walkthroughs[3001] = facp(7001, "Main FACP", "Notifier", "NFS2-3030", "NF-30301", "Electrical room B1")
        walkthroughs[3002] = Walkthrough(
            7003, "Lobby extinguisher", "fire_extinguisher", "Fire Extinguisher", "Amerex", "B500", "AM-5001", "Lobby",
            "ft-ext", "Extinguisher walkthrough",
            listOf(
                WalkthroughItem("ext-1", "Gauge reads in the green", "Pressure", "major"),
                WalkthroughItem("ext-2", "Tamper seal and pin in place", "Condition", "minor"),
            ),
        )
        walkthroughs[3003] = facp(7004, "Harbor FACP", "Simplex", "4100ES", "SX-41001", "Basement fire command")
        walkthroughs[3004] = facp(7004, "Harbor FACP", "Simplex", "4100ES", "SX-41001", "Basement fire command")
    }
}

private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
private fun JsonObject.int(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.let { e: JsonElement -> runCatching { e.asDouble.toInt() }.getOrNull() }
