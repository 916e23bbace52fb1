package com.torvanix.app.ui.screens.glasses

/**
 * Add a transcript segment to the current inspection with GPS location when available
 */
internal suspend fun addTranscriptSegment(
    viewModel: AIInspectionViewModel,
    text: String,
    location: AIInspectionViewModel.LocationSnapshot?,
    sessionId: Int
) {
    try {
        // The timestamp is epoch milliseconds sent as a string; gps_source is "none" when no
        // location is known.
        val segmentData = mutableMapOf<String, Any?>(
            "text" to text,
            "timestamp" to System.currentTimeMillis().toString(),
            "gps_source" to (location?.source ?: "none")
        )
        // GPS keys are sent only with a location, and address_label is left out when the label is
        // null.
        if (location != null) {
            segmentData["gps_lat"] = location.lat
            segmentData["gps_lng"] = location.lng
            segmentData["gps_accuracy_m"] = location.accuracyM
            segmentData["gps_timestamp"] = location.timestampMs
            location.addressLabel?.let { segmentData["address_label"] = it }
        }
        viewModel.postRemoteStreamEvent(
            sessionId,
            "transcript",
            segmentData
        )
    } catch (e: Exception) {
        // Failures to stream a transcript segment are ignored.
    }
}
