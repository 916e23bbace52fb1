/*
 * Waits delayMs if it is positive, then restarts live transcription unless conditions changed in
 * the meantime.
 */
package com.torvanix.app.ui.screens.glasses

import android.speech.SpeechRecognizer
import kotlinx.coroutines.delay

internal suspend fun AIInspectionViewModel.restartLiveTranscriptionAfter(
    delayMs: Long,
    recognizer: SpeechRecognizer
) {
    if (delayMs > 0L) {
        delay(delayMs)
    }
    // The identity comparison discards restarts scheduled for a recognizer that has since been
    // replaced.
    if (!liveTranscriptionEnabled || transcriptionPaused || speechRecognizer !== recognizer) {
        return
    }
    if (!transcriptionIsStarting && !transcriptionSessionActive) {
        restartLiveTranscription()
    }
}
