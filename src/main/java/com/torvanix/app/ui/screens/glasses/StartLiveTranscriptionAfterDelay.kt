/*
 * Suspends for 400 ms, then starts live transcription.
 */
package com.torvanix.app.ui.screens.glasses

import kotlinx.coroutines.delay

internal suspend fun AIInspectionViewModel.startLiveTranscriptionAfterDelay() {
    delay(400)
    startLiveTranscription()
}
