package com.torvanix.app.data.remote.dto

// ── Technician auth ────────────────────────────────────────────────────────
data class TechLoginResponse(
    val success: Boolean,
    val token: String?,
    val user: TechUser?,
)
