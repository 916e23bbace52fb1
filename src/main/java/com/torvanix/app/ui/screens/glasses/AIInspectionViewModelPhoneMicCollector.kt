package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.glasses.provider.AudioChunk
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards phone-mic audio chunks into the live session for [sessionId].
 * Skips forwarding while the capture is offline.
 */
internal class AIInspectionViewModelPhoneMicCollector(
    private val viewModel: AIInspectionViewModel,
    private val sessionId: Int,
) : FlowCollector<AudioChunk> {
    override suspend fun emit(value: AudioChunk) {
        // While the capture is offline, chunks are dropped, not buffered.
        if (!viewModel._uiState.value.isOfflineCapture) {
            viewModel.appendLiveAudioChunk(sessionId, value.data)
        }
    }
}
