/*
 * Handles a granted Meta camera permission by refreshing the provider's status, showing a success
 * message, clearing the error and the pending action, and then resuming whichever action was
 * waiting.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.glasses.provider.MetaGlassesProvider
import kotlinx.coroutines.flow.update

internal suspend fun AIInspectionViewModel.onMetaWearablePermissionGranted(metaGlassesProvider: MetaGlassesProvider?, action: MetaPermissionAction) {
    metaGlassesProvider?.refreshCameraPermissionStatus()
    _uiState.update { it.copy(successMessage = "Meta AI app camera access granted.", errorMessage = null, pendingMetaPermissionAction = null) }
    when (action) {
        MetaPermissionAction.REQUEST_ONLY -> Unit
        MetaPermissionAction.RUN_DIAGNOSTICS -> runConnectionDiagnostics()
        MetaPermissionAction.START_INSPECTION -> startInspection()
        MetaPermissionAction.START_STREAM -> {
            val sid = _uiState.value.sessionId
            // Streaming resumes only when a positive session id exists; otherwise nothing starts
            // and only the success message shows.
            if (sid != null && sid > 0) startLiveVideoCapture(sid, useExternalFeed = true, metaProvider = metaGlassesProvider)
        }
        MetaPermissionAction.CAPTURE_PHOTO -> takePhoto()
    }
}
