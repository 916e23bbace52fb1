/*
 * Registers customer-portal routes that answer from per-tenant in-memory maps of rows, where
 * tenant 31 starts with seeded buildings, deficiencies, reports, contractors and invoices, and any
 * other tenant gets an empty list created on its first access through of. The dashboard works out
 * its counts and totals from these rows on each request, accepting a proposal changes the
 * deficiency row in place, and a posted document is appended to the caller's list, so later
 * requests in the same process see those changes.
 */
package com.torvanix.host.backend

/** The stand-in's portal endpoints, answered from its in-memory records. */
internal fun StandInBackend.portalEndpoints() {
    // Each tenant's customer-portal records; the building owner's tenant (31) is seeded, others start empty.
    val buildings = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val deficiencies = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val reports = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val contractors = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val invoices = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()
    val documents = mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>()

    buildings[31] = mutableListOf(
        mutableMapOf("id" to 501, "name" to "Harbor Plaza Tower", "address" to "100 Harbor Way", "compliance_score" to 92,
            "system_count" to 4, "last_inspection_date" to "2026-10-02"),
        mutableMapOf("id" to 502, "name" to "Harbor Plaza Annex", "address" to "104 Harbor Way", "compliance_score" to 70,
            "system_count" to 2, "last_inspection_date" to "2026-08-14"),
    )
    deficiencies[31] = mutableListOf(
        mutableMapOf("id" to 9001, "building_id" to 501, "system_type" to "fire_alarm", "nfpa_reference" to "NFPA 72 14.4.4",
            "description" to "Stairwell B smoke detector fails sensitivity test", "severity" to "critical", "status" to "open",
            "age_days" to 12, "assigned_contractor" to "Northwind Fire Protection", "proposal_id" to 7001),
        mutableMapOf("id" to 9002, "building_id" to 502, "system_type" to "sprinkler", "nfpa_reference" to "NFPA 25 5.2.1",
            "description" to "Corroded sprinkler head on parking level", "severity" to "non_critical", "status" to "open",
            "age_days" to 40, "assigned_contractor" to null, "proposal_id" to null),
        mutableMapOf("id" to 9003, "building_id" to 501, "system_type" to "exit_lighting", "nfpa_reference" to "NFPA 101 7.9",
            "description" to "Exit sign over lobby door dark", "severity" to "life_safety", "status" to "open",
            "age_days" to 3, "assigned_contractor" to "Northwind Fire Protection", "proposal_id" to 7002),
    )
    reports[31] = mutableListOf(
        mutableMapOf("id" to 8001, "building_id" to 501, "contractor_name" to "Northwind Fire Protection",
            "inspection_date" to "2026-10-02", "trade_type" to "fire_alarm", "result" to "deficient"),
        mutableMapOf("id" to 8002, "building_id" to 502, "contractor_name" to "Riverton Sprinkler Co.",
            "inspection_date" to "2026-08-14", "trade_type" to "sprinkler", "result" to "pass"),
    )
    contractors[31] = mutableListOf(
        mutableMapOf("id" to 601, "contractor_id" to 11, "company_name" to "Northwind Fire Protection",
            "trades" to listOf("fire_alarm", "exit_lighting"), "license_number" to "FA-20931", "insurance_status" to "active",
            "insurance_expiry" to "2027-03-31", "ontime_rate" to 0.96, "resolution_rate" to 0.9, "avg_response_days" to 2.5,
            "rejection_rate" to 0.02, "phone" to "555-0110", "email" to "service@northwind.test"),
        mutableMapOf("id" to 602, "contractor_id" to 12, "company_name" to "Riverton Sprinkler Co.",
            "trades" to listOf("sprinkler"), "license_number" to "SP-7781", "insurance_status" to "expiring",
            "insurance_expiry" to "2026-12-31", "ontime_rate" to 0.88, "resolution_rate" to 0.8, "avg_response_days" to 4.0,
            "rejection_rate" to 0.05, "phone" to "555-0120", "email" to "office@riverton.test"),
    )
    invoices[31] = mutableListOf(
        mutableMapOf("id" to 3101, "invoiceNumber" to "INV-1001", "status" to "sent", "total" to 1250.0, "balanceDue" to 1250.0),
        mutableMapOf("id" to 3102, "invoiceNumber" to "INV-1002", "status" to "paid", "total" to 800.0, "balanceDue" to 0.0),
        mutableMapOf("id" to 3103, "invoiceNumber" to "INV-1003", "status" to "partial", "total" to 600.0, "balanceDue" to 230.5),
    )

    fun <T> of(map: MutableMap<Int, MutableList<T>>, req: StandInBackend.Req) = map.getOrPut(req.user!!.tenantId) { mutableListOf() }
    fun buildingName(req: StandInBackend.Req, id: Any?) = of(buildings, req).firstOrNull { it["id"] == id }?.get("name")
    fun withBuildingName(req: StandInBackend.Req, row: Map<String, Any?>) = row + ("building_name" to buildingName(req, row["building_id"]))
    fun isOpen(d: Map<String, Any?>) = d["status"] != "resolved"

    on("GET", "api/portal/dashboard") { r, _ ->
        val bs = of(buildings, r)
        val open = of(deficiencies, r).filter(::isOpen)
        json(
            mapOf(
                "buildings_count" to bs.size,
                "compliance_pct" to if (bs.isEmpty()) 0 else bs.sumOf { it["compliance_score"] as Int } / bs.size,
                "open_deficiencies_life_safety" to open.count { it["severity"] == "life_safety" },
                "open_deficiencies_critical" to open.count { it["severity"] == "critical" },
                "open_deficiencies_non_critical" to open.count { it["severity"] == "non_critical" },
                "unpaid_invoices_total" to of(invoices, r).sumOf { it["balanceDue"] as Double },
                "buildings" to bs.map { b -> b + ("open_deficiencies" to open.count { it["building_id"] == b["id"] }) },
            )
        )
    }
    on("GET", "api/portal/contractors") { r, _ -> json(of(contractors, r)) }
    on("GET", "api/portal/invoices") { r, _ -> json(of(invoices, r)) }
    on("GET", "api/portal/reports") { r, _ ->
        val building = r.query["building_id"]?.toIntOrNull()
        json(of(reports, r).filter { building == null || it["building_id"] == building }.map { withBuildingName(r, it) })
    }
    on("GET", "api/portal/deficiencies") { r, _ ->
        val status = r.query["status"]
        json(of(deficiencies, r).filter { status == null || it["status"] == status }.map { withBuildingName(r, it) })
    }
    on("PUT", "api/portal/deficiencies/{id}/accept-proposal") { r, m ->
        val d = of(deficiencies, r).firstOrNull { it["id"] == m.groupValues[1].toIntOrNull() }
        when {
            d == null || d["proposal_id"] == null -> error(404, "No proposal for this deficiency")
            d["status"] == "proposal_accepted" -> error(409, "This proposal was already accepted")
            else -> {
                d["status"] = "proposal_accepted"
                d["accepted_tier"] = r.json().get("tier")?.takeUnless { it.isJsonNull }?.asString
                json(mapOf("success" to true))
            }
        }
    }
    on("POST", "api/portal/documents") { r, _ ->
        val b = r.json()
        val doc = mutableMapOf<String, Any?>(
            "id" to 4000 + of(documents, r).size + 1,
            "building_id" to b.get("building_id")?.takeUnless { it.isJsonNull }?.asInt,
            "document_name" to b.get("document_name")?.asString,
            "document_type" to b.get("document_type")?.asString,
            "sharing_level" to b.get("sharing_level")?.asString,
            "notes" to b.get("notes")?.takeUnless { it.isJsonNull }?.asString,
            "upload_date" to System.currentTimeMillis(),
            "uploaded_by" to r.user!!.name,
        )
        of(documents, r).add(doc)
        json(doc, 201)
    }
}
