package com.torvanix.app.data.model

// ── NFIRS API models ─────────────────────────────────────────────────────────

data class NfirsPayload(
    val incident_number: String,
    val report_date: String,
    val incident_type_code: String,
    val modules_data: Map<String, Any>
)
