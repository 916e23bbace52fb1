package com.torvanix.host.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId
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
                "active_enforcement_cases" to j.enforcementOpen,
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

private class Building(val id: Int, val name: String, val occupancy: String, var status: String)

private class Submission(val contractor: String, val buildingId: Int, val status: String)

private class Deficiency(val buildingId: String?, val severity: String, val category: String, val found: LocalDate, val open: Boolean = true)

private class Person(val name: String, val onDuty: Boolean)

private class Activity(val timestamp: Long, val eventType: String, val description: String, val entityId: String?)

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
    val enforcementOpen: Int,
    val activity: MutableList<Activity>,
    val inspections: MutableList<Inspection>,
    val responses: List<Pair<LocalDate, Int>>,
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
                Building(1201, "Riverton Civic Center", "assembly", "compliant"),
                Building(1202, "Harbor Lofts", "residential", "overdue"),
                Building(1203, "Mill Street Plant", "industrial", "compliant"),
                Building(1204, "Oak Row School", "educational", "due_soon"),
            )
        ),
        submissions = CopyOnWriteArrayList(
            listOf(
                Submission("Northwind Fire Protection", 1201, "new"),
                Submission("Northwind Fire Protection", 1203, "approved"),
                Submission("Keystone Sprinkler", 1202, "under_review"),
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
        enforcementOpen = 2,
        activity = CopyOnWriteArrayList(
            listOf(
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
    )
}
