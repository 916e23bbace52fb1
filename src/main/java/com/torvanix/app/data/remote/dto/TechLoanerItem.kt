package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// ── Technician loaner reference (read-only) ───────────────────────────────
data class TechLoanerItem(
    val id: String,
    @SerializedName("loaner_serial")
    val loanerSerial: String? = null,
    @SerializedName("loaner_type")
    val loanerType: String? = null,
    val manufacturer: String? = null,
    val notes: String? = null,
    @SerializedName("customer_name")
    val customerName: String? = null,
    @SerializedName("deployed_at")
    val deployedAt: String? = null,
    @SerializedName("expected_return")
    val expectedReturn: String? = null,
)
