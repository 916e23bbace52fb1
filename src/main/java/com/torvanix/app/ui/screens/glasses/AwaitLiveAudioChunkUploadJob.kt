/*
 * Suspends until any running live audio chunk upload job finishes.
 */
package com.torvanix.app.ui.screens.glasses

internal suspend fun AIInspectionViewModel.awaitLiveAudioChunkUploadJob() {
    liveAudioChunkUploadJob?.join()
}
