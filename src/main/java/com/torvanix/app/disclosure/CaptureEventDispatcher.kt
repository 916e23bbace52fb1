package com.torvanix.app.disclosure

import android.util.Log
import com.torvanix.app.data.api.DisclosureApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts capture events to `api/disclosure/capture-events` through [DisclosureApi]. [send] returns
 * at once; the POST runs on [scope]. Delivery is best-effort: a failed POST is logged and dropped.
 */
class CaptureEventDispatcher(
    private val api: DisclosureApi,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    fun send(request: CaptureEventRequest) {
        val body = DisclosureNetwork.toJsonBody(request).toRequestBody(JSON)
        scope.launch {
            runCatching { api.postCaptureEvent(body) }
                .onSuccess { if (!it.isSuccessful) Log.w(TAG, "capture event ${request.captureKind}: HTTP ${it.code()}") }
                .onFailure { Log.w(TAG, "capture event ${request.captureKind} not sent", it) }
        }
    }

    private companion object {
        const val TAG = "CaptureEventDispatcher"
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
