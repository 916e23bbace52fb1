package com.meta.wearable.dat.camera

import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamSessionState
import com.meta.wearable.dat.core.types.WearableResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * State is created as STOPPED and nothing in this class changes it, so even close() never moves it
 * to CLOSED.
 */
public class StreamSession : AutoCloseable {
  /** Current state of the streaming session */
  public val state: StateFlow<StreamSessionState> = MutableStateFlow(StreamSessionState.STOPPED)
  /** Flow of video frames; this implementation emits none */
  public val videoStream: Flow<VideoFrame>
    get() = flowOf()

  /**
   * Photo capture is not available in this implementation
   *
   * @return A failed result
   */
  public fun capturePhoto(): WearableResult<PhotoData> = WearableResult.failure()

  /**
   * Nothing is held here to release, so repeated close calls are harmless.
   */
  override fun close() {}
}
