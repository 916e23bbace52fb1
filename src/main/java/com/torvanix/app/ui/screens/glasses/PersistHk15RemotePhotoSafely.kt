/*
 * Posts a photo stream event for an image that already has a remote URL, adding GPS fields when a
 * location is given, and then refreshes the live session state. Exceptions are logged rather than
 * thrown.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log

internal suspend fun AIInspectionViewModel.persistHk15RemotePhotoSafely(
    triggerSource: String,
    imageUrl: String,
    location: AIInspectionViewModel.LocationSnapshot?,
    sessionId: Int,
) {
    try {
        val payload = mutableMapOf<String, Any?>(
            "source" to triggerSource,
            "timestamp" to System.currentTimeMillis(),
            "image_url" to imageUrl,
        )
        location?.let {
            payload["gps_lat"] = it.lat
            payload["gps_lng"] = it.lng
            payload["gps_accuracy_m"] = it.accuracyM
            payload["gps_timestamp"] = it.timestampMs
            payload["gps_source"] = it.source
            // address_label is left out of the payload when the location has no label, rather than
            // sent as null.
            it.addressLabel?.let { label -> payload["address_label"] = label }
        }
        postRemoteStreamEvent(sessionId, "photo", payload)
        refreshLiveSessionState(sessionId)
    } catch (e: Exception) {
        Log.e("AIInspectionVM", "Failed to post HK15 remote photo event", e)
    }
}
