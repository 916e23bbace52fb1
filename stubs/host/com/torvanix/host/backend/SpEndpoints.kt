/*
 * Each seeded list is a copy-on-write list that every route filters by the caller's tenant on each
 * read. Invoice balances and the pipeline forecast are worked out per request: for example,
 * invoice 2001 gives 980.0 - 180.0 = 800.0, and the forecast is 8000 × 25 / 100 + 20000 × 60 / 100
 * = 14000. A posted invoice is added to the shared list and stays there for the life of the
 * process.
 */
package com.torvanix.host.backend

import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in's sp endpoints, answered from its in-memory records: the business lists the SP
 * modules pull (dispatch board, inventory, fleet, proposals, payments, expenses, CRM pipeline,
 * social posts, commission rules) and the tenant's invoices, whose balance is worked out from the
 * payments made on them. Every row carries its tenant; tenant 11 (Northwind Fire Protection) is seeded.
 */
internal fun StandInBackend.spEndpoints() {
    val today = LocalDate.now()
    fun rows(vararg r: Map<String, Any?>) = CopyOnWriteArrayList(r.map { mapOf("tenant_id" to 11) + it })
    val customers = mapOf("cus-101" to "Riverside Medical Center", "cus-102" to "Oakwood Apartments", "cus-103" to "Harbor Plaza Offices")
    val invoices = rows(
        mapOf("id" to 2001, "customer_id" to "cus-101", "invoice_number" to "INV-2001", "status" to "sent", "total" to 980.0,
            "due_date" to today.plusDays(20).toString()),
        mapOf("id" to 2002, "customer_id" to "cus-102", "invoice_number" to "INV-2002", "status" to "paid", "total" to 300.0,
            "due_date" to today.minusDays(5).toString()),
    )
    val payments = rows(
        mapOf("id" to 5001, "invoice_id" to 2002, "amount" to 300.0, "payment_method" to "ach", "payment_date" to today.minusDays(6).toString()),
        mapOf("id" to 5002, "invoice_id" to 2001, "amount" to 180.0, "payment_method" to "card", "payment_date" to today.minusDays(1).toString()),
    )
    val jobs = rows(
        mapOf("id" to 301, "customer_name" to "Harbor Plaza", "address" to "1 Harbor Way", "assigned_tech_id" to null, "status" to "unassigned", "priority" to "high"),
        mapOf("id" to 302, "customer_name" to "Oakwood Apartments", "address" to "42 Oak St", "assigned_tech_id" to 101, "status" to "assigned",
            "priority" to "normal", "milo_suggestion" to 101, "milo_reason" to "Closest technician"),
    )
    val inventory = rows(
        mapOf("id" to 9, "name" to "Pendent head", "sku" to "PH-155", "quantity_on_hand" to 3, "reorder_point" to 10, "unit_cost" to 7.5, "location" to "Shelf B"),
        mapOf("id" to 10, "name" to "5 lb ABC extinguisher", "sku" to "EX-5ABC", "quantity_on_hand" to 14, "reorder_point" to 6, "unit_cost" to 48.0),
    )
    val fleet = rows(
        mapOf("id" to 12, "unit_number" to "4", "make" to "Ford", "model" to "F-250", "year" to 2021, "license_plate" to "NWF-004",
            "assigned_tech_id" to 101, "status" to "active", "current_mileage" to 48000),
    )
    val proposals = rows(
        mapOf("id" to 77, "customer_id" to "cus-101", "proposal_number" to "P-0077", "title" to "Annual inspection", "status" to "draft", "total_amount" to 900.0),
    )
    val expenses = rows(
        mapOf("id" to 801, "employee_id" to 101, "date" to today.minusDays(2).toString(), "category" to "tools", "amount" to 129.0,
            "description" to "Sprinkler head wrench"),
    )
    val opportunities = rows(
        mapOf("id" to 41, "prospect_name" to "Bayside Storage", "company" to "Bayside LLC", "source" to "referral", "stage" to "lead",
            "estimated_value" to 8000.0, "probability" to 25),
        mapOf("id" to 42, "prospect_name" to "Cedar Ridge School", "company" to "Cedar Ridge USD", "source" to "website", "stage" to "proposal",
            "estimated_value" to 20000.0, "probability" to 60),
    )
    val posts = rows(
        mapOf("id" to 61, "content" to "Fire alarm testing finished at Riverside", "platforms" to listOf("facebook"), "status" to "posted",
            "posted_date" to System.currentTimeMillis() - 86_400_000L),
    )
    val commissionRules = rows(
        mapOf("type" to "percentage", "rate" to 5.0, "basis" to "collected", "description" to "5% of payments collected"),
        mapOf("type" to "flat", "rate" to 25.0, "basis" to "inspection", "description" to "25 per completed inspection"),
    )

    fun StandInBackend.Req.mine(list: List<Map<String, Any?>>) = list.filter { it["tenant_id"] == user!!.tenantId }
    fun StandInBackend.Req.num(key: String) = query[key]?.toIntOrNull()

    on("GET", "api/dispatch/board") { r, _ -> json(mapOf("jobs" to r.mine(jobs))) }
    on("GET", "api/inventory") { r, _ -> json(r.mine(inventory)) }
    on("GET", "api/fleet") { r, _ -> json(r.mine(fleet)) }
    on("GET", "api/proposals") { r, _ -> json(r.mine(proposals).filter { r.query["status"] == null || it["status"] == r.query["status"] }) }
    on("GET", "api/payments") { r, _ -> json(r.mine(payments).filter { r.num("invoice_id") == null || it["invoice_id"] == r.num("invoice_id") }) }
    on("GET", "api/expenses") { r, _ ->
        val (start, end) = r.query["start"] to r.query["end"]
        json(r.mine(expenses).filter { e -> (start == null || "${e["date"]}" >= start) && (end == null || "${e["date"]}" <= end) })
    }
    on("GET", "api/crm/pipeline") { r, _ ->
        val open = r.mine(opportunities)
        json(mapOf("opportunities" to open, "forecast_total" to open.sumOf { it["estimated_value"] as Double * (it["probability"] as Int) / 100 }))
    }
    on("GET", "api/social/posts") { r, _ -> json(r.mine(posts)) }
    on("GET", "api/mobile/commissions/summary") { r, _ ->
        json(mapOf("enabled" to r.mine(commissionRules).isNotEmpty(), "commission_rules" to r.mine(commissionRules)))
    }

    on("GET", "api/invoices") { r, _ ->
        json(mapOf("invoices" to r.mine(invoices).map { i ->
            val paid = r.mine(payments).filter { it["invoice_id"] == i["id"] }.sumOf { it["amount"] as Double }
            i + mapOf("customer_name" to customers[i["customer_id"]], "amount_paid" to paid, "balance_due" to (i["total"] as Double) - paid)
        }))
    }
    on("POST", "api/invoices") { r, _ ->
        val b = r.json()
        val lines = b.getAsJsonArray("line_items")?.map { it.asJsonObject }.orEmpty()
        if (lines.isEmpty() || b.get("customer_id")?.isJsonNull != false) return@on error(422, "An invoice needs a customer and a line item")
        val subtotal = lines.sumOf { it.get("quantity").asDouble * it.get("unit_price").asDouble }
        val total = subtotal * (1 + (b.get("tax_rate")?.asDouble ?: 0.0) / 100) - (b.get("discount")?.asDouble ?: 0.0)
        val id = 2001 + invoices.size
        val invoice = mapOf(
            "tenant_id" to r.user!!.tenantId, "id" to id, "customer_id" to b.get("customer_id").asString,
            "invoice_number" to "INV-$id", "status" to "draft", "total" to total,
            "due_date" to b.get("due_date")?.takeUnless { it.isJsonNull }?.asString,
        )
        invoices.add(invoice)
        json(invoice - "total" + ("total_amount" to total), 201)
    }
}
