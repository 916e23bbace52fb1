/*
 * Suspends until the flow emits and returns that first frame; an empty flow throws
 * NoSuchElementException.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.glasses.provider.VideoFrame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal suspend fun captureDiagnosticFrame(videoFlow: Flow<VideoFrame>): VideoFrame {
    return videoFlow.first()
}
