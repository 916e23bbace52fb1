package com.torvanix.app.ui.screens.glasses

import kotlinx.coroutines.Job

/** Queue a live audio chunk upload — serializes upload order */
internal suspend fun AIInspectionViewModel.enqueueLiveAudioChunkUpload(previous: Job?, sessionId: Int, sequence: Int, pcmBytes: ByteArray, chunkStartMs: Long, chunkEndMs: Long) {
    // Waiting on the previous chunk's job keeps uploads in sequence order. A null previous job
    // uploads immediately.
    previous?.join(); uploadLiveAudioChunk(sessionId, sequence, pcmBytes, chunkStartMs, chunkEndMs)
}
