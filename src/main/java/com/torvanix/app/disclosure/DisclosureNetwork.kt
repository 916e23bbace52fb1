package com.torvanix.app.disclosure

import org.json.JSONObject

/**
 * DisclosureNetwork.kt — Network layer for capture-event POST.
 */

object DisclosureNetwork {
  /** Endpoint path for capture events. */
  const val ENDPOINT_PATH = "/api/disclosure/capture-events"

  /** Platform discriminator sent with each event. */
  const val PLATFORM = "android"

  /**
   * Serialize a request body as JSON. Null fields are omitted and
   * `deviceKnown` is only written when true.
   */
  fun toJsonBody(request: CaptureEventRequest): String {
    val obj = JSONObject().apply {
      put("captureKind", request.captureKind)
      // Sends the level's wire string, not the enum constant's name.
      put("level", request.level.wire)
      put("platform", PLATFORM)
      // Null optional fields leave their keys out entirely rather than writing JSON null.
      request.surfaceRoute?.let { put("surfaceRoute", it) }
      request.contentKind?.let { put("contentKind", it) }
      request.contentId?.let { put("contentId", it) }
      request.durationMs?.let { put("durationMs", it) }
      request.viewerSessionId?.let { put("viewerSessionId", it) }
      request.deviceId?.let { put("deviceId", it) }
      // A false deviceKnown and an omitted one produce identical bodies.
      if (request.deviceKnown) put("deviceKnown", true)
    }
    return obj.toString()
  }
}
