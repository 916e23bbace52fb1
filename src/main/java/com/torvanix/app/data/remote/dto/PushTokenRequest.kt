package com.torvanix.app.data.remote.dto

// ── Push tokeni kaydı ───────────────────────────────────────

data class PushTokenRequest(
    val token: String,
    val platform: String = "android",
)
