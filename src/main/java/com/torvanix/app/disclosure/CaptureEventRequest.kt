package com.torvanix.app.disclosure

/**
 * One capture event for `api/disclosure/capture-events`; [DisclosureNetwork.toJsonBody] writes it
 * out, leaving null fields out of the body.
 */
data class CaptureEventRequest(
    val captureKind: String,
    val level: Sensitivity,
    val surfaceRoute: String? = null,
    val contentKind: String? = null,
    val contentId: String? = null,
    val durationMs: Long? = null,
    val viewerSessionId: String? = null,
    val deviceId: String? = null,
    val deviceKnown: Boolean = false,
)
