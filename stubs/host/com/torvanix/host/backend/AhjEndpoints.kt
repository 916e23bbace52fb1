package com.torvanix.host.backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** The stand-in's ahj endpoints, answered from its in-memory records. */
internal fun StandInBackend.ahjEndpoints() {
    // One fire authority (jurisdiction) per AHJ tenant; a tenant without one has no AHJ data.
    val jurisdictions = ConcurrentHashMap<Int, Jurisdiction>()
    jurisdictions[21] = riverton()
    val inspectionNumbers = AtomicInteger(7000)

    fun ahjOf(r: StandInBackend.Req): Jurisdiction? =
        r.user?.takeIf { it.role == "ahj_inspector" || it.role == "fire_chief" }?.let { jurisdictions[it.tenantId] }

    on("GET", "api/ahj/dashboard") { r, _ ->
        val j = ahjOf(r) ?: return@on error(404, "No fire authority for this account")
        val open = j.deficiencies.filter { it.open }
        json(
            mapOf(
                "pending_submissions" to j.submissions.count { it.status == "new" || it.status == "under_review" },
                "buildings_tracked" to j.buildings.size,
                "compliance_percentage" to if (j.buildings.isEmpty()) 0 else j.buildings.count { it.status == "compliant" } * 100 / j.buildings.size,
                "open_deficiencies_life_safety" to open.count { it.severity == "life_safety" },
                "open_deficiencies_critical" to open.count { it.severity == "critical" },
                "open_deficiencies_non_critical" to open.count { it.severity != "life_safety" && it.severity != "critical" },
                "active_enforcement_cases" to j.enforcement.count { it["status"] == "open" },
                "on_duty_personnel" to j.personnel.count { it.onDuty },
                "shift_pattern_label" to j.shiftPattern,
                "overdue_inspections" to j.buildings.count { it.status == "overdue" || it.status == "expired" },
                "recent_activity" to j.activity.sortedByDescending { it.timestamp }.take(10).map {
                    mapOf("timestamp" to it.timestamp, "event_type" to it.eventType, "description" to it.description, "entity_id" to it.entityId)
                },
            )
        )
    }

    on("GET", "api/ahj/analytics") { r, _ ->
        val j = ahjOf(r) ?: return@on error(404, "No fire authority for this account")
        val start = runCatching { LocalDate.parse(r.query["start"]) }.getOrNull()
        val end = runCatching { LocalDate.parse(r.query["end"]) }.getOrNull()
        if (start == null || end == null || end.isBefore(start)) return@on error(400, "start and end must be yyyy-MM-dd dates, start first")
        fun inWindow(d: LocalDate) = !d.isBefore(start) && !d.isAfter(end)
        val inspections = j.inspections.filter { inWindow(it.started) }
        val deficiencies = j.deficiencies.filter { inWindow(it.found) }
        val responses = j.responses.filter { inWindow(it.first) }.map { it.second }.sorted()
        json(
            mapOf(
                "inspection_completion_rate" to if (inspections.isEmpty()) 0.0
                    else Math.round(inspections.count { it.status == "completed" } * 1000.0 / inspections.size) / 10.0,
                "compliance_by_building_type" to j.buildings.groupBy { it.occupancy }.mapValues { (_, b) ->
                    Math.round(b.count { it.status == "compliant" } * 1000.0 / b.size) / 10.0
                },
                "top_violation_categories" to deficiencies.groupingBy { it.category }.eachCount()
                    .entries.sortedByDescending { it.value }.take(5).associate { it.key to it.value },
                "contractor_performance" to j.submissions.groupBy { it.contractor }.map { (name, subs) ->
                    mapOf("contractor" to name, "submissions" to subs.size, "approved" to subs.count { it.status == "approved" })
                },
                "response_time_seconds" to if (responses.isEmpty()) emptyMap() else mapOf(
                    "average" to Math.round(responses.average() * 10) / 10.0,
                    "p90" to responses[((responses.size - 1) * 9) / 10].toDouble(),
                ),
            )
        )
    }

    // The department's lists, as its records stand now; a query filter is applied where the app sends one.
    fun list(path: String, records: (StandInBackend.Req, MatchResult, Jurisdiction) -> List<Map<String, Any?>>) =
        on("GET", path) { r, m ->
            val j = ahjOf(r) ?: return@on error(404, "No fire authority for this account")
            json(records(r, m, j).filter { rec -> r.query.all { (k, v) -> v.isEmpty() || k !in rec || rec[k].toString() == v } })
        }
    list("api/ahj/buildings") { r, _, j ->
        j.buildings.map { b ->
            mapOf("id" to b.id, "tenant_id" to r.user!!.tenantId, "name" to b.name, "address" to b.address, "compliance_status" to b.status,
                "last_inspection_date" to j.inspections.filter { it.premisesId == b.id.toString() && it.status == "completed" }
                    .maxOfOrNull { it.started }?.toString())
        }
    }
    list("api/ahj/submissions") { r, _, j -> j.submissions.map { it.json(r.user!!.tenantId, j) } }
    list("api/ahj/incidents") { _, _, j -> j.incidents }
    list("api/ahj/investigations") { _, _, j -> j.investigations }
    list("api/ahj/enforcement") { _, _, j -> j.enforcement }
    list("api/ahj/training") { _, _, j -> j.courses }
    list("api/ahj/hydrants") { _, _, j -> j.hydrants }
    list("api/ahj/assets") { _, _, j -> j.assets }
    list("api/ahj/assets/medications") { _, _, j -> j.medications }
    list("api/ahj/nfirs") { _, _, j -> j.nfirs }
    list("api/ahj/health/exposures/{memberId}") { _, m, j -> j.exposures.filter { it["member_id"].toString() == m.groupValues[1] } }
    // The on-duty crew works every third day (24 on, 48 off), today included.
    list("api/ahj/schedule") { r, _, j ->
        val month = runCatching { YearMonth.parse(r.query["month"]) }.getOrNull() ?: return@list emptyList()
        (1..month.lengthOfMonth()).map { month.atDay(it) }.filter { Math.floorMod(ChronoUnit.DAYS.between(LocalDate.now(), it), 3L) == 0L }.map { d ->
            mapOf("id" to d.toEpochDay(), "tenant_id" to r.user!!.tenantId, "date" to d.toString(), "shift_pattern" to j.shiftPattern,
                "personnel" to j.personnel.filter { it.onDuty }.map { mapOf("name" to it.name) }, "minimum_staffing" to j.minimumStaffing)
        }
    }
    list("api/ahj/activities") { r, _, j ->
        val date = r.query["date"]?.takeIf { it.isNotEmpty() } ?: LocalDate.now().toString()
        j.activity.mapIndexed { i, a ->
            mapOf("id" to i + 1, "shift_date" to Instant.ofEpochMilli(a.timestamp).atZone(ZoneId.systemDefault()).toLocalDate().toString(),
                "activity_type" to a.eventType, "description" to a.description, "duration_minutes" to a.minutes, "timestamp" to a.timestamp)
        }.filter { it["shift_date"] == date }
    }

    on("PUT", "api/ahj/submissions/{id}/review") { r, m ->
        val j = ahjOf(r) ?: return@on error(404, "No fire authority for this account")
        val sub = j.submissions.firstOrNull { it.id.toString() == m.groupValues[1] } ?: return@on error(404, "No submission ${m.groupValues[1]}")
        val body = r.json()
        sub.status = body.str("status") ?: return@on error(400, "status is required")
        sub.notes = body.str("notes")
        json(sub.json(r.user!!.tenantId, j))
    }

    on("PUT", "api/ahj/incidents/{id}") { r, m ->
        val j = ahjOf(r) ?: return@on error(404, "No fire authority for this account")
        val incident = j.incidents.firstOrNull { it["id"].toString() == m.groupValues[1] } ?: return@on error(404, "No incident ${m.groupValues[1]}")
        val body = r.json()
        body.str("status")?.let { incident["status"] = it }
        listOf("controlled_time", "clear_time").forEach { k -> body.num(k)?.let { incident[k] = it.toLong() } }
        json(incident)
    }

    on("POST", "api/ahj/mobile-inspection/start") { r, _ ->
        val j = ahjOf(r) ?: return@on error(404, "No fire authority for this account")
        val body = r.json()
        val type = body.str("inspection_type") ?: return@on error(400, "inspection_type is required")
        val inspection = Inspection(
            id = "AHJ-INS-" + inspectionNumbers.incrementAndGet(),
            premisesId = body.str("premises_id"),
            type = type,
            address = body.str("address"),
            started = LocalDate.now(),
            status = "in_progress",
            inspector = r.user!!.id,
        )
        j.inspections.add(inspection)
        j.activity.add(Activity(j.nextStamp(), "inspection_started", "${r.user!!.name} started a $type inspection", inspection.id))
        json(mapOf("inspection_id" to inspection.id, "id" to inspection.id))
    }

    on("POST", "api/ahj/mobile-inspection/{id}/submit") { r, m ->
        val j = ahjOf(r) ?: return@on error(404, "No fire authority for this account")
        val id = m.groupValues[1]
        val inspection = j.inspections.firstOrNull { it.id == id } ?: return@on error(404, "No inspection $id")
        if (inspection.status == "completed") return@on error(409, "Inspection $id was already submitted")
        val body = r.json()
        val result = body.str("overall_result") ?: return@on error(400, "overall_result is required")
        val found = body.getAsJsonArray("deficiencies")?.map { it.asJsonObject }.orEmpty()
        found.forEach { d ->
            j.deficiencies.add(
                Deficiency(
                    buildingId = inspection.premisesId,
                    severity = d.str("severity") ?: "major",
                    category = d.str("nfpa_code")?.split(' ')?.take(2)?.joinToString(" ") ?: "other",
                    found = LocalDate.now(),
                )
            )
        }
        inspection.status = "completed"
        inspection.result = result
        inspection.gpsLat = body.num("gps_lat")
        inspection.gpsLng = body.num("gps_lng")
        // A failed inspection marks its premises non-compliant; an inspection with no premises changes none.
        val premises = j.buildings.firstOrNull { it.id.toString() == inspection.premisesId }
        val statusChanged = result == "fail" && premises != null && premises.status != "non_compliant"
        if (statusChanged) premises!!.status = "non_compliant"
        j.activity.add(
            Activity(j.nextStamp(), "inspection_completed",
                "${r.user!!.name} completed ${inspection.type.replace('_', ' ')} inspection ${inspection.id}: $result", inspection.id)
        )
        json(
            mapOf(
                "success" to true, "inspection_id" to inspection.id,
                "deficiencies_created" to found.size, "premises_status_changed" to statusChanged,
            )
        )
    }
}

private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }

private fun JsonObject.num(key: String): Double? = get(key)?.takeIf { !it.isJsonNull }?.asDouble

private class Building(val id: Int, val name: String, val address: String, val occupancy: String, var status: String)

private class Submission(
    val id: Int, val contractor: String, val license: String, val buildingId: Int, val system: String, val date: LocalDate,
    var status: String, var notes: String? = null,
) {
    fun json(tenantId: Int, j: Jurisdiction): Map<String, Any?> {
        val building = j.buildings.firstOrNull { it.id == buildingId }
        return mapOf(
            "id" to id, "tenant_id" to tenantId, "contractor_name" to contractor, "contractor_license" to license, "building_id" to buildingId,
            "building_name" to building?.name, "building_address" to building?.address, "system_type" to system,
            "submission_date" to date.toString(), "status" to status, "review_notes" to notes,
        )
    }
}

private class Deficiency(val buildingId: String?, val severity: String, val category: String, val found: LocalDate, val open: Boolean = true)

private class Person(val name: String, val onDuty: Boolean)

private class Activity(val timestamp: Long, val eventType: String, val description: String, val entityId: String?, val minutes: Int? = null)

private class Inspection(
    val id: String, val premisesId: String?, val type: String, val address: String?, val started: LocalDate,
    var status: String, val inspector: String, var result: String? = null, var gpsLat: Double? = null, var gpsLng: Double? = null,
)

private class Jurisdiction(
    val buildings: MutableList<Building>,
    val submissions: MutableList<Submission>,
    val deficiencies: MutableList<Deficiency>,
    val personnel: List<Person>,
    val shiftPattern: String,
    val minimumStaffing: Int,
    val activity: MutableList<Activity>,
    val inspections: MutableList<Inspection>,
    val responses: List<Pair<LocalDate, Int>>,
    // Records kept as the server sends them (JSON keys); incidents change through PUT.
    val incidents: List<MutableMap<String, Any?>>,
    val investigations: List<Map<String, Any?>>,
    val enforcement: List<Map<String, Any?>>,
    val courses: List<Map<String, Any?>>,
    val hydrants: List<Map<String, Any?>>,
    val assets: List<Map<String, Any?>>,
    val medications: List<Map<String, Any?>>,
    val nfirs: List<Map<String, Any?>>,
    val exposures: List<Map<String, Any?>>,
) {
    /** Feed entries are keyed by their time, so each new one gets a distinct millisecond. */
    fun nextStamp(): Long = maxOf(System.currentTimeMillis(), (activity.maxOfOrNull { it.timestamp } ?: 0L) + 1)
}

/** Riverton Fire Department (tenant 21): a few buildings, submissions, findings and responses. */
private fun riverton(): Jurisdiction {
    val today = LocalDate.now()
    fun daysAgo(n: Long) = today.minusDays(n)
    fun at(d: LocalDate, hour: Int) = d.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    return Jurisdiction(
        buildings = CopyOnWriteArrayList(
            listOf(
                Building(1201, "Riverton Civic Center", "1 Civic Plaza", "assembly", "compliant"),
                Building(1202, "Harbor Lofts", "8 Harbor Way", "residential", "overdue"),
                Building(1203, "Mill Street Plant", "40 Mill Street", "industrial", "compliant"),
                Building(1204, "Oak Row School", "3 Oak Row", "educational", "due_soon"),
            )
        ),
        submissions = CopyOnWriteArrayList(
            listOf(
                Submission(511, "Northwind Fire Protection", "C-10 2210", 1201, "fire_alarm", daysAgo(3), "new"),
                Submission(512, "Northwind Fire Protection", "C-10 2210", 1203, "sprinkler", daysAgo(30), "approved"),
                Submission(513, "Keystone Sprinkler", "C-16 4471", 1202, "sprinkler", daysAgo(1), "under_review"),
            )
        ),
        deficiencies = CopyOnWriteArrayList(
            listOf(
                Deficiency("1202", "life_safety", "NFPA 101", daysAgo(20)),
                Deficiency("1202", "critical", "NFPA 25", daysAgo(40)),
                Deficiency("1204", "non_critical", "NFPA 10", daysAgo(200)),
            )
        ),
        personnel = listOf(Person("Capt. Reyes", true), Person("FF Okafor", true), Person("FF Lind", true), Person("FF Marsh", false)),
        shiftPattern = "24/48 · B shift",
        minimumStaffing = 4,
        activity = CopyOnWriteArrayList(
            listOf(
                Activity(at(today, 0), "shift_change", "B shift on duty: apparatus and SCBA checks", null, minutes = 45),
                Activity(at(daysAgo(1), 9), "submission_received", "Keystone Sprinkler sent a sprinkler report for Harbor Lofts", "1202"),
                Activity(at(daysAgo(2), 14), "inspection_completed", "Annual inspection of Mill Street Plant passed", "1203"),
            )
        ),
        inspections = CopyOnWriteArrayList(
            listOf(
                Inspection("AHJ-INS-6001", "1203", "life_safety", "40 Mill Street", daysAgo(2), "completed", "103", "pass"),
                Inspection("AHJ-INS-6002", "1202", "life_safety", "8 Harbor Way", daysAgo(20), "completed", "103", "fail"),
                Inspection("AHJ-INS-6003", "1204", "life_safety", "3 Oak Row", daysAgo(10), "in_progress", "103"),
                Inspection("AHJ-INS-5001", "1201", "complaint", "1 Civic Plaza", daysAgo(150), "in_progress", "103"),
            )
        ),
        responses = listOf(daysAgo(5) to 312, daysAgo(12) to 408, daysAgo(30) to 276, daysAgo(160) to 900),
        incidents = CopyOnWriteArrayList(
            listOf(
                mutableMapOf<String, Any?>("id" to 901, "tenant_id" to 21, "incident_number" to "RFD-0311", "address" to "8 Harbor Way",
                    "incident_type" to "structure_fire", "start_time" to at(today, 0), "status" to "active"),
                mutableMapOf<String, Any?>("id" to 902, "tenant_id" to 21, "incident_number" to "RFD-0298", "address" to "40 Mill Street",
                    "incident_type" to "alarm", "start_time" to at(daysAgo(6), 3), "status" to "closed"),
            )
        ),
        investigations = listOf(
            mapOf("id" to 71, "tenant_id" to 21, "case_number" to "INV-RFD-0298", "address" to "40 Mill Street",
                "date_opened" to daysAgo(6).toString(), "status" to "open", "cause_classification" to "undetermined"),
        ),
        enforcement = listOf(
            mapOf("id" to 41, "tenant_id" to 21, "case_number" to "ENF-RFD-041", "building_id" to 1202, "violation_type" to "Sprinkler impairment not reported",
                "current_stage" to "notice_of_violation", "opened_date" to daysAgo(40).toString(), "status" to "open"),
            mapOf("id" to 42, "tenant_id" to 21, "case_number" to "ENF-RFD-042", "building_id" to 1204, "violation_type" to "Extinguishers past service date",
                "current_stage" to "warning_letter", "opened_date" to daysAgo(15).toString(), "status" to "open"),
        ),
        courses = listOf(
            mapOf("id" to 1, "title" to "Hazmat Operations", "description" to "Annual refresher", "category" to "hazmat", "ce_hours" to 8.0),
            mapOf("id" to 2, "title" to "Aerial Ladder Ops", "category" to "apparatus", "ce_hours" to 4.0),
        ),
        hydrants = listOf(
            mapOf("id" to 301, "tenant_id" to 21, "hydrant_id_number" to "H-101", "latitude" to 41.8819, "longitude" to -87.6278,
                "address" to "Main St & 3rd", "model" to "M-67", "manufacturer" to "Mueller", "install_date" to "2015-06-01",
                "flow_class" to "A", "status" to "OPERATIONAL"),
            mapOf("id" to 302, "tenant_id" to 21, "hydrant_id_number" to "H-102", "address" to "Mill St & 5th", "flow_class" to "B",
                "status" to "NEEDS_INSPECTION"),
        ),
        assets = listOf(
            mapOf("id" to 1, "tenant_id" to 21, "asset_type" to "engine", "unit_number" to "E-1", "make" to "Pierce", "model" to "Enforcer",
                "year" to 2019, "station_assignment" to "Station 1", "status" to "in_service"),
        ),
        medications = listOf(
            mapOf("id" to 1, "tenant_id" to 21, "medication_name" to "Morphine", "unit_id" to "M-1", "quantity" to 4,
                "expiration_date" to today.plusMonths(8).toString(), "controlled_substance" to true),
        ),
        nfirs = listOf(
            mapOf("id" to 61, "tenant_id" to 21, "incident_number" to "RFD-0298", "report_date" to daysAgo(5).toString(),
                "incident_type_code" to "743", "validation_status" to "valid", "submission_status" to "submitted"),
        ),
        exposures = listOf(
            mapOf("id" to 81, "member_id" to 103, "incident_date" to daysAgo(6).toString(), "hazard_type" to "Diesel exhaust", "duration_minutes" to 40),
        ),
    )
}
