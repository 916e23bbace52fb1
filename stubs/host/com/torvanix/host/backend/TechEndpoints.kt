package com.torvanix.host.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.MockResponse

/**
 * The stand-in's tech endpoints, answered from its in-memory records: the technician's schedule
 * (api/inspections), work orders, time entries, Milo chat, customers and equipment, the inspection
 * workspace (route graph, answers, deficiencies, photos, signatures, completion), DVIR and the
 * presigned upload URLs (served by the stand-in itself under uploads/<key>). Each tenant has its
 * own records; tenant 11 (Northwind Fire Protection) is seeded, every other tenant starts empty.
 */
internal fun StandInBackend.techEndpoints() {
    val tenants = ConcurrentHashMap<Int, TechData>()
    fun data(r: StandInBackend.Req): TechData = tenants.getOrPut(r.user!!.tenantId) { TechData.seeded(r.user.tenantId) }
    // Presigned keys (any tenant) and what was PUT to them; read by tests through [techUploads].
    val uploads = techUploadsOf(this)
    fun baseUrl(r: StandInBackend.Req): String = r.raw.requestUrl!!.let { "${it.scheme}://${it.host}:${it.port}/" }

    // ── Schedule / inspections ───────────────────────────────────────────

    on("GET", "api/inspections") { r, _ ->
        val d = data(r)
        val tech = r.query["technician_id"]?.toIntOrNull() ?: -1
        val start = r.query["start_date"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val end = r.query["end_date"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val limit = r.query["limit"]?.toIntOrNull() ?: 100
        synchronized(d) {
            val rows = d.inspections.values
                .filter { tech <= 0 || it.technicianId == tech }
                .filter { (start == null || !it.date.isBefore(start)) && (end == null || !it.date.isAfter(end)) }
                .sortedWith(compareBy({ it.date }, { it.id }))
                .take(limit)
            json(mapOf("inspections" to rows.map { d.scheduleRow(it) }))
        }
    }

    on("POST", "api/inspections") { r, _ ->
        val d = data(r)
        val body = r.json()
        val type = body.str("inspection_type")
        val customerId = body.str("customer_id")
        val siteId = body.str("service_address_id")?.toIntOrNull()
        synchronized(d) {
            val customer = customerId?.let { d.customers[it] }
            when {
                type.isNullOrBlank() -> error(400, "inspection_type is required")
                customer == null -> error(400, "Unknown customer")
                siteId != null && d.sites[siteId]?.customerId != customer.id -> error(400, "Unknown site for this customer")
                else -> {
                    val id = d.nextInspectionId.incrementAndGet().toInt()
                    val assets = d.equipment.values.filter { it.customerId == customer.id && (siteId == null || it.siteId == siteId) }.map { it.id }
                    val inspection = TechInspection(
                        id, d.tenantId, r.user!!.id.toIntOrNull(), customer.id, siteId, type, LocalDate.now(), "in_progress",
                        body.str("notes"), assets.toMutableList(), createdAt = Instant.now().toString(),
                    ).also { it.startedAt = it.createdAt }
                    d.inspections[id] = inspection
                    json(d.inspectionDetail(inspection), 201)
                }
            }
        }
    }

    on("GET", "api/inspections/{id}") { r, m ->
        val d = data(r)
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            json(d.inspectionDetail(i))
        }
    }

    on("GET", "api/inspections/{id}/route-graph") { r, m ->
        val d = data(r)
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val c = d.customers[i.customerId]
            val site = i.siteId?.let { d.sites[it] }
            json(
                mapOf(
                    "inspection" to mapOf(
                        "customer_name" to c?.name, "site_name" to site?.name, "inspection_type" to i.type,
                        "address_line1" to (site?.line1 ?: c?.address), "city" to (site?.city ?: c?.city),
                        "state" to (site?.state ?: c?.state), "zip" to (site?.zip ?: c?.zip), "scheduled_date" to i.date.toString(),
                    ),
                    "session" to mapOf("id" to "ps-${i.id}", "selected_asset_id" to i.selectedAssetId, "route_sort_mode" to i.sortMode),
                    "assets" to d.routeAssets(i).map { d.routeAsset(i, it) },
                )
            )
        }
    }

    on("POST", "api/inspections/{id}/perform-session") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val asset = body.long("selected_asset_id")
            if (asset != null && asset !in i.assetIds) return@on error(400, "Asset is not on this route")
            i.selectedAssetId = asset
            body.str("route_sort_mode")?.let { i.sortMode = it }
            json(mapOf("success" to true))
        }
    }

    on("GET", "api/inspections/{id}/workspace-asset") { r, m ->
        val d = data(r)
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val assetId = r.query["assetId"]?.toLongOrNull()
            val e = assetId?.takeIf { it in i.assetIds }?.let { d.equipment[it] } ?: return@on error(404, "Asset is not on this route")
            val answers = d.answers.filter { it.inspectionId == i.id && it.assetId == e.id }
            val template = TECH_CHECKLISTS[e.typeKey]
            json(
                mapOf(
                    "asset" to mapOf(
                        "id" to e.id, "asset_name" to e.name, "location_description" to e.location, "serial_number" to e.serial,
                        "manufacturer" to e.manufacturer, "model" to e.model, "status" to (i.marks[e.id] ?: e.status),
                        "equipment_type_key" to e.typeKey, "equipment_type_name" to e.typeName, "next_inspection_due" to e.nextDue,
                    ),
                    "attributes" to emptyList<Any>(),
                    "answers" to answers.map { it.json() },
                    "deficiencies" to d.deficiencies.filter { it.inspectionId == i.id && it.assetId == e.id }.map { it.json() },
                    "checklist" to template?.let { t ->
                        mapOf(
                            "template" to mapOf("id" to t.id, "name" to t.name),
                            "items" to t.items.mapIndexed { n, item ->
                                mapOf(
                                    "id" to item.id, "item_number" to "${n + 1}", "item_text" to item.text, "fail_severity" to item.failSeverity,
                                    "requires_measurement" to (item.unit != null), "measurement_unit" to item.unit, "required" to true, "sort_order" to n,
                                )
                            },
                        )
                    },
                    "lastAnswer" to answers.lastOrNull()?.json(),
                    "assetPhotos" to d.photos.filter { it.inspectionId == i.id && it.assetId == e.id && it.finalized }.map { it.json(baseUrl(r)) },
                    "assetObservations" to d.observations.filter { it.inspectionId == i.id && it.assetId == e.id }.map { it.json() },
                )
            )
        }
    }

    on("POST", "api/inspections/{id}/items") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val assetId = body.long("assetId")
            val result = body.str("result")
            when {
                assetId == null || assetId !in i.assetIds -> error(400, "Asset is not on this route")
                result !in listOf("pass", "fail", "n/a") -> error(400, "result must be pass, fail or n/a")
                i.status == "completed" -> error(409, "Inspection is already completed")
                else -> {
                    val answer = TechAnswer(
                        d.nextId.incrementAndGet(), i.id, assetId, body.long("checklistItemId"), result!!, body.str("notes"),
                        body.str("measurement"), body.str("measurementUnit"), Instant.now().toString(),
                    )
                    d.answers += answer
                    i.marks.remove(assetId)
                    if (i.status == "scheduled") i.status = "in_progress"
                    json(mapOf("success" to true, "item" to answer.json()), 201)
                }
            }
        }
    }

    on("POST", "api/inspections/{id}/observations") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val text = body.str("body")
            val assetId = body.long("asset_id")
            if (text.isNullOrBlank()) return@on error(400, "body is required")
            if (assetId != null && assetId !in i.assetIds) return@on error(400, "Asset is not on this route")
            val o = TechObservation(d.nextId.incrementAndGet(), i.id, assetId, text, Instant.now().toString())
            d.observations += o
            json(mapOf("success" to true, "observation" to o.json()), 201)
        }
    }

    on("POST", "api/inspections/{id}/deficiencies") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val assetId = body.long("assetId")
            val title = body.str("title")
            if (assetId == null || assetId !in i.assetIds) return@on error(400, "Asset is not on this route")
            if (title.isNullOrBlank()) return@on error(400, "title is required")
            val def = TechDeficiency(
                d.nextId.incrementAndGet(), i.id, assetId, title, body.str("description") ?: title, body.str("severity") ?: "major",
                "open", body.str("codeReference"), Instant.now().toString(),
            )
            d.deficiencies += def
            json(mapOf("success" to true, "deficiency" to def.json()), 201)
        }
    }

    on("POST", "api/inspections/{id}/asset-actions") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            when (val action = body.str("action")) {
                "mark_not_found", "mark_inaccessible" -> {
                    val assetId = body.long("assetId")
                    if (assetId == null || assetId !in i.assetIds) return@on error(400, "Asset is not on this route")
                    i.marks[assetId] = if (action == "mark_not_found") "not_found" else "inaccessible"
                    i.markReasons[assetId] = body.str("reason")
                    json(mapOf("success" to true, "asset" to d.equipment[assetId]?.let { mapOf("id" to it.id, "asset_name" to it.name, "status" to i.marks[assetId]) }))
                }
                "add_asset" -> {
                    val name = body.str("asset_name")
                    val near = body.long("contextAssetId")?.let { d.equipment[it] }
                    if (name.isNullOrBlank()) return@on error(400, "asset_name is required")
                    if (near == null || near.id !in i.assetIds) return@on error(400, "contextAssetId is not on this route")
                    val e = TechEquipment(
                        d.nextId.incrementAndGet(), near.customerId, near.siteId, body.str("equipment_type_key") ?: near.typeKey,
                        near.typeName, name, body.str("manufacturer"), body.str("model"), body.str("serial_number"), null,
                        body.str("location_description") ?: near.location, null,
                    )
                    d.equipment[e.id] = e
                    i.assetIds.add(i.assetIds.indexOf(near.id) + 1, e.id)
                    json(mapOf("success" to true, "asset" to mapOf("id" to e.id, "asset_name" to e.name)), 201)
                }
                else -> error(400, "Unknown action: $action")
            }
        }
    }

    on("POST", "api/inspections/{id}/photos") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val fileName = body.str("fileName")
            val contentType = body.str("contentType")
            val assetId = body.long("assetId")
            when {
                body.str("action") != "presign" -> error(400, "action must be presign")
                fileName.isNullOrBlank() || contentType.isNullOrBlank() -> error(400, "fileName and contentType are required")
                !contentType.startsWith("image/") -> error(400, "Only images can be attached")
                assetId != null && assetId !in i.assetIds -> error(400, "Asset is not on this route")
                else -> {
                    val key = "insp-${i.id}-${newId()}-${fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
                    uploads[key] = TechUpload(key, contentType)
                    d.photos += TechPhoto(d.nextId.incrementAndGet(), i.id, assetId, key, fileName, Instant.now().toString())
                    json(mapOf("success" to true, "uploadUrl" to "${baseUrl(r)}uploads/$key", "s3Key" to key))
                }
            }
        }
    }

    on("PATCH", "api/inspections/{id}/photos") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val key = body.str("s3Key")
            val photo = d.photos.firstOrNull { it.inspectionId == i.id && it.key == key }
            when {
                body.str("action") != "finalize" -> error(400, "action must be finalize")
                photo == null -> error(404, "No presigned photo with that key")
                uploads[photo.key]?.received != true -> json(mapOf("success" to false, "error" to "The photo was not uploaded to its URL"))
                else -> {
                    photo.finalized = true
                    body.str("caption")?.let { photo.caption = it }
                    json(
                        mapOf(
                            "success" to true, "photo" to photo.json(baseUrl(r)), "photoId" to photo.id, "s3Key" to photo.key,
                            "viewUrl" to "${baseUrl(r)}uploads/${photo.key}",
                        )
                    )
                }
            }
        }
    }

    // The presigned URL: open like a storage bucket URL, only for keys the stand-in handed out.
    on("PUT", "uploads/{key}", open = true) { r, m ->
        val upload = uploads[m.groupValues[1]] ?: return@on error(403, "This upload URL was not issued")
        // The stub never lets an upload URL expire. The DVIR presign still reports
        // expires_in_seconds of 900, whereas S3 refuses a presigned URL with 403 once it has
        // expired.
        val type = r.raw.getHeader("Content-Type")
        // The stub answers 400 to an empty body, whereas S3 accepts a PUT with no body and stores
        // a zero-byte object.
        if (r.raw.bodySize <= 0L) return@on error(400, "Empty upload")
        if (type == null || !type.startsWith(upload.contentType)) return@on error(400, "Content-Type does not match the presign")
        upload.size = r.raw.bodySize
        upload.bytes = r.raw.body.readByteArray()
        upload.receivedType = type
        upload.received = true
        // The stub answers a successful upload with a bare 200 and no headers, whereas S3 answers
        // a PutObject with an ETag header.
        MockResponse().setResponseCode(200)
    }

    on("GET", "uploads/{key}", open = true) { _, m ->
        val upload = uploads[m.groupValues[1]]?.takeIf { it.received } ?: return@on error(404, "No such object")
        // The stub answers with a JSON summary of the upload (key, received type and size) and
        // never returns the bytes, whereas a GET on an S3 object returns the stored bytes with
        // their Content-Type.
        json(mapOf("key" to upload.key, "content_type" to upload.receivedType, "size" to upload.size))
    }

    on("GET", "api/inspections/{id}/evidence") { r, m ->
        val d = data(r)
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            fun name(assetId: Long?) = assetId?.let { d.equipment[it]?.name }
            val items = d.photos.filter { it.inspectionId == i.id && it.finalized }.map {
                mapOf("kind" to "photo", "id" to "photo-${it.id}", "asset_id" to it.assetId, "asset_name" to name(it.assetId),
                    "caption" to it.caption, "file_name" to it.fileName, "view_url" to "${baseUrl(r)}uploads/${it.key}", "created_at" to it.createdAt)
            } + d.observations.filter { it.inspectionId == i.id }.map {
                mapOf("kind" to "observation", "id" to "obs-${it.id}", "asset_id" to it.assetId, "asset_name" to name(it.assetId),
                    "notes" to it.body, "created_at" to it.createdAt)
            } + d.deficiencies.filter { it.inspectionId == i.id }.map {
                mapOf("kind" to "deficiency", "id" to "def-${it.id}", "asset_id" to it.assetId, "asset_name" to name(it.assetId),
                    "caption" to it.title, "notes" to it.description, "created_at" to it.createdAt)
            } + d.signatures.filter { it.inspectionId == i.id }.map {
                mapOf("kind" to "signature", "id" to "sig-${it.id}", "asset_id" to it.assetId, "asset_name" to name(it.assetId),
                    "signer_name" to it.signerName, "signer_role" to it.signerTitle, "created_at" to it.createdAt)
            }
            json(mapOf("evidence" to items.sortedByDescending { it["created_at"] as String }))
        }
    }

    on("POST", "api/inspections/{id}/signature") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            val name = body.str("signerName")
            val image = body.str("signatureData")
            val assetId = body.long("assetId")
            when {
                name.isNullOrBlank() || image.isNullOrBlank() -> json(mapOf("success" to false, "error" to "Signer name and signature image are required"), 400)
                runCatching { java.util.Base64.getDecoder().decode(image) }.getOrNull()?.take(4) != PNG_MAGIC ->
                    json(mapOf("success" to false, "error" to "The signature must be a base64 PNG"), 400)
                assetId != null && assetId !in i.assetIds -> json(mapOf("success" to false, "error" to "Asset is not on this route"), 400)
                else -> {
                    val s = TechSignature(
                        d.nextId.incrementAndGet(), i.id, body.str("signerType") ?: "technician", name, body.str("signerTitle"),
                        image, assetId, Instant.now().toString(),
                    )
                    d.signatures += s
                    json(mapOf("success" to true, "signatureId" to s.id, "s3Key" to "sig-${i.id}-${s.id}.png"), 201)
                }
            }
        }
    }

    on("GET", "api/inspections/{id}/completion-review") { r, m ->
        val d = data(r)
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            json(d.review(i))
        }
    }

    on("POST", "api/inspections/{id}/complete") { r, m ->
        val d = data(r)
        val body = r.json()
        synchronized(d) {
            val i = d.inspection(m) ?: return@on error(404, "Inspection not found")
            @Suppress("UNCHECKED_CAST")
            val blocking = d.review(i)["blocking"] as List<Map<String, Any?>>
            when {
                i.status == "completed" -> json(mapOf("success" to true, "status" to i.status))
                blocking.isNotEmpty() -> json(mapOf("success" to false, "status" to i.status, "error" to "Completion is blocked: ${blocking.size} item(s) unresolved", "missing" to blocking))
                else -> {
                    i.status = "completed"
                    i.completedAt = Instant.now().toString()
                    i.followUpStatus = body.str("follow_up_status")
                    i.followUpReason = body.str("follow_up_reason")
                    json(mapOf("success" to true, "status" to i.status))
                }
            }
        }
    }

    // ── Work orders ──────────────────────────────────────────────────────

    on("GET", "api/work-orders") { r, _ ->
        val d = data(r)
        val tech = r.query["technician_id"]?.toIntOrNull() ?: -1
        val status = r.query["status"]?.takeIf { it.isNotBlank() }
        synchronized(d) {
            val rows = d.workOrders.values
                .filter { tech <= 0 || it.technicianId == tech }
                .filter { status == null || it.status == status }
                .sortedBy { it.id }
            json(
                mapOf(
                    "workOrders" to rows.map { w ->
                        val c = d.customers[w.customerId]
                        mapOf(
                            "id" to w.id, "tenant_id" to d.tenantId, "customer_id" to w.customerId, "technician_id" to w.technicianId,
                            "status" to w.status, "priority" to w.priority, "scope" to w.scope, "scheduled_date" to w.scheduledDate,
                            "completed_at" to w.completedAt, "customer_name" to c?.name, "customer_address" to c?.address, "notes" to w.notes,
                        )
                    }
                )
            )
        }
    }

    // ── Time entries ─────────────────────────────────────────────────────

    on("GET", "api/time-tracking/entries") { r, _ ->
        val d = data(r)
        val tech = r.query["technician_id"]?.toIntOrNull() ?: return@on error(400, "technician_id is required")
        val start = runCatching { LocalDate.parse(r.query["start_date"]) }.getOrNull()
        val end = runCatching { LocalDate.parse(r.query["end_date"]) }.getOrNull()
        if (start == null || end == null || end.isBefore(start)) return@on error(400, "start_date and end_date must be yyyy-MM-dd, start first")
        synchronized(d) {
            json(
                d.timeEntries.filter { it.technicianId == tech && !it.date.isBefore(start) && !it.date.isAfter(end) }.map {
                    mapOf(
                        "id" to it.id, "tenant_id" to d.tenantId, "technician_id" to it.technicianId, "date" to it.date.toString(),
                        "customer_id" to it.customerId, "entry_type" to it.entryType, "clock_in" to it.clockIn, "clock_out" to it.clockOut,
                        "break_minutes" to it.breakMinutes, "status" to it.status, "notes" to it.notes, "billable" to true,
                    )
                }
            )
        }
    }

    // ── Milo ─────────────────────────────────────────────────────────────

    on("POST", "api/milo/chat") { r, _ ->
        val d = data(r)
        val body = r.json()
        val message = body.str("message")?.trim()
        if (message.isNullOrBlank()) return@on error(400, "message is required")
        val screen = body.str("current_screen")
        val record = body.str("current_record_id")
        val role = body.str("current_role") ?: r.user!!.role
        val tech = r.user!!.id.toIntOrNull()
        val reply = synchronized(d) {
            val lower = message.lowercase()
            val context = when (screen) {
                "customer_detail" -> record?.let { d.customers[it] }?.let { "For ${it.name}: ${d.equipment.values.count { e -> e.customerId == it.id }} equipment records on file." }
                "work_order_detail" -> record?.toIntOrNull()?.let { d.workOrders[it] }?.let { "WO-${it.id} is ${it.status.replace('_', ' ')}: ${it.scope}." }
                else -> null
            }
            val answer = when {
                "work order" in lower -> d.workOrders.values.filter { it.technicianId == tech && it.status != "completed" }
                    .let { open -> "You have ${open.size} open work orders" + open.joinToString(prefix = ": ", postfix = ".") { "WO-${it.id} ${it.scope}" } }
                "job" in lower || "today" in lower || "schedule" in lower -> d.inspections.values
                    .filter { it.technicianId == tech && it.date == LocalDate.now() }
                    .let { jobs -> "You have ${jobs.size} inspections today" + jobs.joinToString(prefix = ": ", postfix = ".") { "${d.customers[it.customerId]?.name} (${it.type.replace('_', ' ')})" } }
                else -> "I noted \"$message\"."
            }
            listOfNotNull(context, answer).joinToString(" ").also { d.milo += TechMilo(r.user.id, message, screen, record, role, it) }
        }
        json(mapOf("message" to reply, "assistant_role" to role))
    }

    // ── Customers and equipment ──────────────────────────────────────────

    on("GET", "api/customers") { r, _ ->
        val d = data(r)
        val perPage = (r.query["per_page"]?.toIntOrNull() ?: 100).coerceIn(1, 500)
        val page = (r.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        synchronized(d) {
            val all = d.customers.values.sortedBy { it.name }
            json(
                mapOf(
                    "customers" to all.drop((page - 1) * perPage).take(perPage).map { d.customerJson(it) },
                    "pagination" to mapOf("total" to all.size, "page" to page, "per_page" to perPage, "total_pages" to (all.size + perPage - 1) / perPage),
                )
            )
        }
    }

    on("GET", "api/company/customers") { r, _ ->
        val d = data(r)
        val limit = (r.query["limit"]?.toIntOrNull() ?: 500).coerceIn(1, 500)
        val page = (r.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val search = r.query["search"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val status = r.query["status"]?.takeIf { it.isNotBlank() }
        synchronized(d) {
            val rows = d.customers.values
                .filter { status == null || (status == "active") == it.active }
                .filter { search == null || listOf(it.name, it.address, it.city, it.phone, it.email).any { f -> f.lowercase().contains(search) } }
                .sortedBy { it.name }
            json(mapOf("customers" to rows.drop((page - 1) * limit).take(limit).map { d.customerJson(it) }))
        }
    }

    on("GET", "api/company/customers/{id}") { r, m ->
        val d = data(r)
        synchronized(d) {
            val c = d.customers[m.groupValues[1]] ?: return@on error(404, "Customer not found")
            json(
                mapOf(
                    "customer" to d.customerJson(c),
                    "serviceAddresses" to d.sites.values.filter { it.customerId == c.id }.sortedBy { it.id }.map { d.siteJson(it) },
                    "equipment" to d.equipment.values.filter { it.customerId == c.id }.sortedBy { it.id }.map { d.equipmentJson(it) },
                )
            )
        }
    }

    on("GET", "api/equipment") { r, _ ->
        val d = data(r)
        val customerId = r.query["customer_id"]?.takeIf { it.isNotBlank() }
        val siteId = r.query["service_address_id"]?.toIntOrNull()
        val q = r.query["q"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val limit = (r.query["limit"]?.toIntOrNull() ?: 50).coerceIn(1, 500)
        val page = (r.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        synchronized(d) {
            val rows = d.equipment.values
                .filter { customerId == null || it.customerId == customerId }
                .filter { siteId == null || it.siteId == siteId }
                .filter { q == null || listOfNotNull(it.name, it.typeName, it.serial, it.barcode, it.location).any { f -> f.lowercase().contains(q) } }
                .sortedBy { it.id }
            val pageRows = rows.drop((page - 1) * limit).take(limit)
            json(
                mapOf(
                    "equipment" to pageRows.map { d.equipmentJson(it) }, "total_count" to rows.size, "page" to page,
                    "page_size" to limit, "has_more" to (page * limit < rows.size),
                )
            )
        }
    }

    // ── DVIR ─────────────────────────────────────────────────────────────

    on("GET", "api/dvir/checklist") { _, _ ->
        json(
            mapOf(
                "version" to DVIR_VERSION, "source" to "FMCSA 396.11",
                "checklist" to DVIR_CHECKLIST.map { (category, items) ->
                    mapOf("category" to category, "items" to items.map { mapOf("id" to it.first, "label" to it.second, "description" to it.third) })
                },
            )
        )
    }

    on("GET", "api/vehicles") { r, _ ->
        val d = data(r)
        val status = r.query["status"]?.takeIf { it.isNotBlank() }
        val customerId = r.query["customer_id"]?.takeIf { it.isNotBlank() }
        val limit = (r.query["limit"]?.toIntOrNull() ?: 200).coerceIn(1, 500)
        synchronized(d) {
            val rows = d.vehicles.values
                .filter { status == null || it.status == status }
                .filter { customerId == null || it.customerId == customerId }
                .sortedBy { it.id }
            json(mapOf("vehicles" to rows.take(limit).map { d.vehicleJson(it) }, "total" to rows.size))
        }
    }

    on("POST", "api/dvir/photo-presign") { r, _ ->
        val d = data(r)
        val body = r.json()
        val submission = body.str("client_submission_id")
        val contentType = body.str("content_type")
        val size = body.long("byte_size") ?: 0L
        val itemId = body.str("item_id")
        when {
            submission.isNullOrBlank() -> error(400, "client_submission_id is required")
            contentType == null || !contentType.startsWith("image/") -> error(400, "Only images can be attached")
            size <= 0L || size > 15_000_000L -> error(400, "byte_size must be between 1 byte and 15 MB")
            itemId != null && DVIR_CHECKLIST.values.flatten().none { it.first == itemId } -> error(400, "Unknown checklist item: $itemId")
            else -> {
                val key = "dvir-${d.tenantId}-$submission-${newId()}.jpg"
                uploads[key] = TechUpload(key, contentType)
                val url = "${baseUrl(r)}uploads/$key"
                json(
                    mapOf(
                        "key" to key, "upload_url" to url, "expires_in_seconds" to 900, "content_type" to contentType,
                        "photo" to mapOf("url" to url, "caption" to body.str("caption"), "captured_at" to Instant.now().toString(), "item_id" to itemId),
                    )
                )
            }
        }
    }

    on("POST", "api/dvir") { r, _ ->
        val d = data(r)
        val body = r.json()
        val submission = body.str("client_submission_id")
        val vehicleId = body.long("vehicle_id")
        val type = body.str("inspection_type")
        val items = body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
        val known = DVIR_CHECKLIST.values.flatten().map { it.first }.toSet()
        synchronized(d) {
            d.dvirs.values.firstOrNull { it.clientSubmissionId == submission && submission != null }?.let { return@on json(d.dvirJson(it)) }
            val vehicle = vehicleId?.let { d.vehicles[it] }
            val unknown = items.mapNotNull { it.str("item_id") }.firstOrNull { it !in known }
            val photosMissing = items.flatMap { it.getAsJsonArray("photos")?.map { p -> p.asJsonObject.str("url") }.orEmpty() }
                .map { it.orEmpty() }.firstOrNull { url -> uploads[url.substringAfterLast('/')]?.received != true }
            when {
                submission.isNullOrBlank() -> error(400, "client_submission_id is required")
                vehicle == null -> error(404, "Vehicle not found")
                type !in listOf("pre_trip", "post_trip") -> error(400, "inspection_type must be pre_trip or post_trip")
                items.isEmpty() -> error(400, "At least one checklist item is required")
                unknown != null -> error(400, "Unknown checklist item: $unknown")
                items.any { it.str("status") !in listOf("ok", "defective", "na") } -> error(400, "Item status must be ok, defective or na")
                items.any { it.str("item_id") == null } -> error(400, "Every item needs an item_id")
                photosMissing != null -> error(400, "A photo was not uploaded: $photosMissing")
                else -> {
                    val defective = items.filter { it.str("status") == "defective" }
                    val overall = when {
                        defective.any { it.bool("unsafe") == true } -> "out_of_service"
                        defective.isNotEmpty() -> "defects_noted"
                        else -> "satisfactory"
                    }
                    val report = TechDvir(
                        "dvir-${d.nextId.incrementAndGet()}", vehicle.id, r.user!!.id.toLongOrNull(), type!!, LocalDate.now().toString(),
                        body.long("odometer_reading"), overall, body.str("defects_summary"), body.str("driver_signature"), submission,
                        Instant.now().toString(), items.map { it.toString() },
                    )
                    d.dvirs[report.id] = report
                    vehicle.lastDvirStatus = overall
                    vehicle.lastDvirDate = report.date
                    body.long("odometer_reading")?.let { vehicle.odometer = it }
                    json(d.dvirJson(report), 201)
                }
            }
        }
    }

    on("GET", "api/dvir/{id}") { r, m ->
        val d = data(r)
        synchronized(d) {
            val report = d.dvirs[m.groupValues[1]] ?: return@on error(404, "DVIR not found")
            json(mapOf("dvir" to d.dvirJson(report), "items" to report.items.map { gson.fromJson(it, Any::class.java) }))
        }
    }
}

/** The presigned uploads of one stand-in, keyed by object key (shared by workspace and DVIR photos). */
private val uploadsByBackend = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StandInBackend, ConcurrentHashMap<String, TechUpload>>())

private fun techUploadsOf(backend: StandInBackend): ConcurrentHashMap<String, TechUpload> =
    uploadsByBackend.getOrPut(backend) { ConcurrentHashMap() }

/** What was PUT to the stand-in's presigned upload URLs, for checks after the fact. */
val StandInBackend.techUploads: Map<String, TechUpload> get() = techUploadsOf(this)

/** One presigned object: the type it was presigned for and, once PUT, the size, type and bytes received. */
class TechUpload(val key: String, val contentType: String) {
    @Volatile var bytes = ByteArray(0)
    @Volatile var received = false
    @Volatile var size = 0L
    @Volatile var receivedType: String? = null
}

private val PNG_MAGIC = listOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())

private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
private fun JsonObject.long(key: String): Long? = get(key)?.takeUnless { it.isJsonNull }?.let { e: JsonElement -> runCatching { e.asLong }.getOrNull() }
private fun JsonObject.bool(key: String): Boolean? = get(key)?.takeUnless { it.isJsonNull }?.let { runCatching { it.asBoolean }.getOrNull() }

private class TechChecklistItem(val id: Long, val text: String, val failSeverity: String, val unit: String? = null)
private class TechChecklist(val id: Long, val name: String, val items: List<TechChecklistItem>)

private val TECH_CHECKLISTS = mapOf(
    "fire_alarm_panel" to TechChecklist(
        901, "Fire alarm control panel (NFPA 72)",
        listOf(TechChecklistItem(9011, "Panel shows normal, no trouble signals", "major"), TechChecklistItem(9012, "Standby battery voltage", "major", "V")),
    ),
    "sprinkler_riser" to TechChecklist(
        902, "Sprinkler riser (NFPA 25)",
        listOf(TechChecklistItem(9021, "Control valve open and supervised", "critical"), TechChecklistItem(9022, "Static pressure", "major", "psi")),
    ),
    "fire_extinguisher" to TechChecklist(
        903, "Portable extinguisher (NFPA 10)",
        listOf(TechChecklistItem(9031, "Gauge in operable range", "major"), TechChecklistItem(9032, "Tag current and seal intact", "minor")),
    ),
)

private const val DVIR_VERSION = "2024.1"
private val DVIR_CHECKLIST: Map<String, List<Triple<String, String, String?>>> = linkedMapOf(
    "Brakes" to listOf(Triple("brakes_service", "Service brakes", "Pedal firm, no air leaks"), Triple("brakes_parking", "Parking brake", null)),
    "Lights" to listOf(Triple("lights_head", "Headlights", null), Triple("lights_brake", "Brake and turn lights", null)),
    "Tires" to listOf(Triple("tires_tread", "Tread and inflation", "At least 4/32\" on steer tires")),
)

private class TechCustomer(
    val id: String, val name: String, val contact: String, val address: String, val city: String, val state: String,
    val zip: String, val phone: String, val email: String, val active: Boolean = true,
)

private class TechSite(val id: Int, val customerId: String, val name: String, val line1: String, val city: String, val state: String, val zip: String)

private class TechEquipment(
    val id: Long, val customerId: String, val siteId: Int?, val typeKey: String, val typeName: String, val name: String,
    val manufacturer: String?, val model: String?, val serial: String?, val barcode: String?, val location: String?, val nextDue: String?,
    val status: String = "active",
)

private class TechInspection(
    val id: Int, val tenantId: Int, val technicianId: Int?, val customerId: String, val siteId: Int?, val type: String,
    val date: LocalDate, var status: String, val notes: String?, val assetIds: MutableList<Long>, val createdAt: String,
) {
    var startedAt: String? = null
    var completedAt: String? = null
    var selectedAssetId: Long? = null
    var sortMode = "configured"
    var followUpStatus: String? = null
    var followUpReason: String? = null
    val marks = mutableMapOf<Long, String>()
    val markReasons = mutableMapOf<Long, String?>()
}

private class TechAnswer(
    val id: Long, val inspectionId: Int, val assetId: Long, val checklistItemId: Long?, val result: String, val notes: String?,
    val measurement: String?, val unit: String?, val answeredAt: String,
) {
    fun json() = mapOf(
        "id" to id, "asset_id" to assetId, "checklist_item_id" to checklistItemId, "result" to result, "notes" to notes,
        "measurement_value" to measurement, "measurement_unit" to unit, "answered_at" to answeredAt,
    )
}

private class TechDeficiency(
    val id: Long, val inspectionId: Int, val assetId: Long, val title: String, val description: String, val severity: String,
    val status: String, val codeReference: String?, val createdAt: String,
) {
    fun json() = mapOf(
        "id" to id, "asset_id" to assetId, "title" to title, "description" to description, "severity" to severity,
        "status" to status, "code_reference" to codeReference, "created_at" to createdAt,
    )
}

private class TechObservation(val id: Long, val inspectionId: Int, val assetId: Long?, val body: String, val createdAt: String) {
    fun json() = mapOf("id" to id, "asset_id" to assetId, "body" to body, "created_at" to createdAt)
}

private class TechPhoto(val id: Long, val inspectionId: Int, val assetId: Long?, val key: String, val fileName: String, val createdAt: String) {
    var finalized = false
    var caption: String? = null
    fun json(base: String) = mapOf(
        "id" to id.toString(), "s3_key" to key, "view_url" to "${base}uploads/$key", "file_name" to fileName, "caption" to caption, "taken_at" to createdAt,
    )
}

private class TechSignature(
    val id: Long, val inspectionId: Int, val signerType: String, val signerName: String, val signerTitle: String?,
    val data: String, val assetId: Long?, val createdAt: String,
)

private class TechWorkOrder(
    val id: Int, val customerId: String, val technicianId: Int?, val status: String, val priority: String, val scope: String,
    val scheduledDate: String?, val completedAt: String?, val notes: String?,
)

private class TechTimeEntry(
    val id: Int, val technicianId: Int, val date: LocalDate, val customerId: String?, val entryType: String, val clockIn: String?,
    val clockOut: String?, val breakMinutes: Int, val status: String, val notes: String?,
)

private class TechVehicle(
    val id: Long, val name: String, val unit: String, val vin: String, val plate: String, val year: Int, val make: String,
    val model: String, val type: String, val status: String, var odometer: Long, val customerId: String? = null,
) {
    var lastDvirStatus: String? = null
    var lastDvirDate: String? = null
}

private class TechDvir(
    val id: String, val vehicleId: Long, val driverId: Long?, val type: String, val date: String, val odometer: Long?,
    val overallStatus: String, val defectsSummary: String?, val signature: String?, val clientSubmissionId: String,
    val createdAt: String, val items: List<String>,
)

private class TechMilo(val userId: String, val message: String, val screen: String?, val record: String?, val role: String, val reply: String)

/** Everything the stand-in holds for one tenant's technicians. */
private class TechData(val tenantId: Int) {
    val customers = linkedMapOf<String, TechCustomer>()
    val sites = linkedMapOf<Int, TechSite>()
    val equipment = linkedMapOf<Long, TechEquipment>()
    val inspections = linkedMapOf<Int, TechInspection>()
    val answers = CopyOnWriteArrayList<TechAnswer>()
    val deficiencies = CopyOnWriteArrayList<TechDeficiency>()
    val observations = CopyOnWriteArrayList<TechObservation>()
    val photos = CopyOnWriteArrayList<TechPhoto>()
    val signatures = CopyOnWriteArrayList<TechSignature>()
    val workOrders = linkedMapOf<Int, TechWorkOrder>()
    val timeEntries = CopyOnWriteArrayList<TechTimeEntry>()
    val vehicles = linkedMapOf<Long, TechVehicle>()
    val dvirs = linkedMapOf<String, TechDvir>()
    val milo = CopyOnWriteArrayList<TechMilo>()
    val nextInspectionId = AtomicLong(3100)
    val nextId = AtomicLong(20_000)

    fun inspection(m: MatchResult): TechInspection? = m.groupValues[1].toIntOrNull()?.let { inspections[it] }

    fun routeAssets(i: TechInspection): List<TechEquipment> = i.assetIds.mapNotNull { equipment[it] }

    fun scheduleRow(i: TechInspection): Map<String, Any?> {
        val c = customers[i.customerId]
        return mapOf(
            "id" to i.id, "tenant_id" to tenantId, "technician_id" to i.technicianId, "customer_id" to i.customerId,
            "customer_name" to c?.name, "customer_address" to c?.let { "${it.address}, ${it.city}" }, "inspection_type" to i.type,
            "scheduled_date" to i.date.toString(), "status" to i.status, "notes" to i.notes,
            "location" to i.siteId?.let { sites[it]?.name },
        )
    }

    fun inspectionDetail(i: TechInspection): Map<String, Any?> = mapOf(
        "id" to i.id, "customer_id" to i.customerId, "service_address_id" to i.siteId?.toString(),
        "customer_name" to customers[i.customerId]?.name, "inspection_type" to i.type, "mode" to "phone", "notes" to i.notes,
        "status" to i.status,
        "items" to answers.filter { it.inspectionId == i.id }.map { a ->
            mapOf(
                "equipment_id" to a.assetId, "equipment_label" to equipment[a.assetId]?.name, "checklist_item_id" to a.checklistItemId,
                "checklist_item_desc" to TECH_CHECKLISTS.values.flatMap { it.items }.firstOrNull { it.id == a.checklistItemId }?.text,
                "result" to a.result, "notes" to a.notes,
            )
        },
        "deficiencies" to deficiencies.filter { it.inspectionId == i.id && it.status == "open" }.map { f ->
            mapOf("equipment_id" to f.assetId, "equipment_label" to equipment[f.assetId]?.name, "description" to f.description,
                "nfpa_citation" to f.codeReference, "severity" to f.severity)
        },
        "started_at" to i.startedAt, "completed_at" to i.completedAt, "created_at" to i.createdAt,
    )

    fun routeAsset(i: TechInspection, e: TechEquipment): Map<String, Any?> {
        val answered = answers.filter { it.inspectionId == i.id && it.assetId == e.id }
        return mapOf(
            "id" to e.id, "tenant_id" to tenantId, "asset_name" to e.name, "display_name" to e.name, "manufacturer" to e.manufacturer,
            "model" to e.model, "serial_number" to e.serial, "location_description" to e.location, "barcode" to e.barcode,
            "status" to (i.marks[e.id] ?: e.status), "equipment_type_key" to e.typeKey, "equipment_type_name" to e.typeName,
            "answer_count" to answered.size, "failed_answer_count" to answered.count { it.result == "fail" },
            "open_deficiency_count" to deficiencies.count { it.inspectionId == i.id && it.assetId == e.id && it.status == "open" },
            "photo_count" to photos.count { it.inspectionId == i.id && it.assetId == e.id && it.finalized },
            "last_answered_at" to answered.lastOrNull()?.answeredAt, "next_inspection_due" to e.nextDue,
            "checklist_template_id" to TECH_CHECKLISTS[e.typeKey]?.id, "checklist_template_name" to TECH_CHECKLISTS[e.typeKey]?.name,
        )
    }

    /** Uninspected assets block completion; failed assets and a missing technician signature are warnings. */
    fun review(i: TechInspection): Map<String, Any?> {
        val assets = routeAssets(i)
        val answered = answers.filter { it.inspectionId == i.id }
        val uninspected = assets.filter { a -> answered.none { it.assetId == a.id } && i.marks[a.id] == null }
        val failed = assets.filter { a -> answered.any { it.assetId == a.id && it.result == "fail" } }
        val open = deficiencies.filter { it.inspectionId == i.id && it.status == "open" }
        val signed = signatures.any { it.inspectionId == i.id && it.signerType == "technician" }
        val pending = photos.count { it.inspectionId == i.id && !it.finalized }
        val blocking = uninspected.map { mapOf("type" to "uninspected_asset", "asset_id" to it.id, "label" to it.name, "blocking" to true) }
        val warnings = failed.map { mapOf("type" to "failed_asset", "asset_id" to it.id, "label" to it.name, "blocking" to false) } +
            (if (signed) emptyList() else listOf(mapOf("type" to "missing_signature", "label" to "technician", "blocking" to false)))
        return mapOf(
            "inspection_id" to i.id,
            "counts" to mapOf(
                "assets" to assets.size, "uninspected" to uninspected.size, "failed_assets" to failed.size,
                "missing_signatures" to if (signed) 0 else 1, "open_deficiencies" to open.size, "pending_uploads" to pending,
                "inspection_level_photos" to photos.count { it.inspectionId == i.id && it.finalized && it.assetId == null },
                "inspection_level_observations" to observations.count { it.inspectionId == i.id && it.assetId == null },
            ),
            "warnings" to warnings,
            "blocking" to blocking,
            "open_deficiencies" to open.map { mapOf("id" to it.id, "description" to it.title, "severity" to it.severity, "status" to it.status, "asset_id" to it.assetId) },
        )
    }

    fun customerJson(c: TechCustomer): Map<String, Any?> = mapOf(
        "id" to c.id, "business_name" to c.name, "display_name" to c.name, "contact_name" to c.contact, "address" to c.address,
        "city" to c.city, "state" to c.state, "zip" to c.zip, "phone" to c.phone, "email" to c.email, "is_active" to c.active,
        "equipment_count" to equipment.values.count { it.customerId == c.id },
        "service_address_count" to sites.values.count { it.customerId == c.id },
        "inspection_count" to inspections.values.count { it.customerId == c.id },
    )

    fun siteJson(s: TechSite): Map<String, Any?> = mapOf(
        "id" to s.id, "customer_id" to s.customerId, "location_name" to s.name, "address_line1" to s.line1, "city" to s.city,
        "state" to s.state, "zip_code" to s.zip, "active" to true,
    )

    fun equipmentJson(e: TechEquipment): Map<String, Any?> = mapOf(
        "id" to e.id, "tenant_id" to tenantId, "customer_id" to e.customerId, "service_address_id" to e.siteId,
        "equipment_name" to e.name, "equipment_type" to e.typeName, "equipment_type_key" to e.typeKey,
        "equipment_type_display_name" to e.typeName, "manufacturer" to e.manufacturer, "model" to e.model,
        "serial_number" to e.serial, "barcode" to e.barcode, "location" to e.location, "location_description" to e.location,
        "next_inspection_due" to e.nextDue,
    )

    fun vehicleJson(v: TechVehicle): Map<String, Any?> = mapOf(
        "id" to v.id, "name" to v.name, "unit_number" to v.unit, "vin" to v.vin, "license_plate" to v.plate, "year" to v.year,
        "make" to v.make, "model" to v.model, "vehicle_type" to v.type, "status" to v.status, "current_odometer" to v.odometer,
        "odometer" to v.odometer, "last_dvir_status" to v.lastDvirStatus, "last_dvir_date" to v.lastDvirDate,
        "dvirs_today" to dvirs.values.count { it.vehicleId == v.id && it.date == LocalDate.now().toString() },
    )

    fun dvirJson(r: TechDvir): Map<String, Any?> = mapOf(
        "id" to r.id, "tenant_id" to tenantId, "vehicle_id" to r.vehicleId, "driver_id" to r.driverId, "inspection_type" to r.type,
        "inspection_date" to r.date, "odometer_reading" to r.odometer, "overall_status" to r.overallStatus,
        "defects_summary" to r.defectsSummary, "driver_signature" to r.signature, "client_submission_id" to r.clientSubmissionId,
        "created_at" to r.createdAt,
    )

    companion object {
        fun seeded(tenantId: Int): TechData = TechData(tenantId).apply { if (tenantId == 11) seedNorthwind() }
    }

    private fun seedNorthwind() {
        val today = LocalDate.now()
        listOf(
            TechCustomer("cus-101", "Riverside Medical Center", "Dana Cole", "100 River Rd", "Riverton", "OR", "97001", "555-0101", "facilities@riverside.test"),
            TechCustomer("cus-102", "Oakwood Apartments", "Sam Ortiz", "42 Oak St", "Riverton", "OR", "97002", "555-0102", "office@oakwood.test"),
            TechCustomer("cus-103", "Harbor Plaza Offices", "Bea Building", "9 Harbor Way", "Riverton", "OR", "97003", "555-0103", "owner@building.test"),
        ).forEach { customers[it.id] = it }
        listOf(
            TechSite(501, "cus-101", "Riverside main building", "100 River Rd", "Riverton", "OR", "97001"),
            TechSite(502, "cus-102", "Oakwood building A", "42 Oak St", "Riverton", "OR", "97002"),
            TechSite(503, "cus-103", "Harbor Plaza tower", "9 Harbor Way", "Riverton", "OR", "97003"),
        ).forEach { sites[it.id] = it }
        val due = today.plusMonths(6).toString()
        listOf(
            TechEquipment(7001, "cus-101", 501, "fire_alarm_panel", "Fire Alarm Panel", "Main FACP", "Notifier", "NFS2-3030", "NF-30301", "TVX-7001", "Electrical room B1", due),
            TechEquipment(7002, "cus-101", 501, "sprinkler_riser", "Sprinkler Riser", "Riser 1", "Viking", "VK-200", "VK-2001", "TVX-7002", "Stair 2, level 1", due),
            TechEquipment(7003, "cus-102", 502, "fire_extinguisher", "Fire Extinguisher", "Lobby extinguisher", "Amerex", "B500", "AM-5001", "TVX-7003", "Lobby", due),
            TechEquipment(7004, "cus-103", 503, "fire_alarm_panel", "Fire Alarm Panel", "Harbor FACP", "Simplex", "4100ES", "SX-41001", "TVX-7004", "Basement fire command", due),
        ).forEach { equipment[it.id] = it }
        val created = Instant.now().minusSeconds(86_400 * 7).toString()
        listOf(
            TechInspection(3001, tenantId, 101, "cus-101", 501, "fire_alarm", today, "scheduled", "Annual test; badge in at security.", mutableListOf(7001, 7002), created),
            TechInspection(3002, tenantId, 101, "cus-102", 502, "fire_extinguisher", today, "scheduled", null, mutableListOf(7003), created),
            TechInspection(3003, tenantId, 102, "cus-103", 503, "fire_alarm", today, "scheduled", null, mutableListOf(7004), created),
            TechInspection(3004, tenantId, 101, "cus-103", 503, "fire_alarm", today.plusDays(7), "scheduled", null, mutableListOf(7004), created),
        ).forEach { inspections[it.id] = it }
        listOf(
            TechWorkOrder(1, "cus-101", 101, "assigned", "high", "Replace failed smoke detector, 3rd floor", today.toString(), null, "Bring the 12 ft ladder."),
            TechWorkOrder(2, "cus-102", 101, "in_progress", "normal", "Recharge lobby extinguisher", today.toString(), null, null),
            TechWorkOrder(3, "cus-103", 101, "completed", "low", "Replace exit sign battery", today.minusDays(2).toString(),
                today.minusDays(2).atTime(15, 0).toInstant(ZoneOffset.UTC).toString(), null),
            TechWorkOrder(4, "cus-101", 102, "scheduled", "normal", "Quote sprinkler head replacement", today.plusDays(1).toString(), null, null),
        ).forEach { workOrders[it.id] = it }
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        fun at(h: Int, m: Int) = monday.atTime(h, m).toInstant(ZoneOffset.UTC).toString()
        timeEntries += TechTimeEntry(801, 101, monday, "cus-101", "work", at(8, 0), at(12, 0), 0, "active", "Riverside annual test")
        timeEntries += TechTimeEntry(802, 101, monday, "cus-102", "work", at(12, 30), at(16, 30), 30, "active", null)
        timeEntries += TechTimeEntry(803, 102, monday, null, "office", at(9, 0), at(17, 0), 60, "active", null)
        listOf(
            TechVehicle(41, "Service Truck 12", "T-12", "1FTBF2B61MEA12345", "NWF-112", 2021, "Ford", "F-250", "pickup", "active", 48_211),
            TechVehicle(42, "Inspection Van 3", "V-3", "1FTBW2CM5HKA54321", "NWF-103", 2019, "Ford", "Transit", "van", "active", 91_030),
            TechVehicle(43, "Old Truck 7", "T-7", "1GCHK29U07E198765", "NWF-107", 2007, "Chevrolet", "Silverado", "pickup", "retired", 230_400),
        ).forEach { vehicles[it.id] = it }
    }
}
