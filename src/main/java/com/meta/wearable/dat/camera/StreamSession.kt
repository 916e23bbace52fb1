package com.meta.wearable.dat.camera

import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamSessionState
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.StandInMetaGlasses
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.WearableResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A camera session on the linked glasses (stand-in: the glasses are StandInMetaGlasses). It is
 * STREAMING while the glasses are on, STOPPED when they are not, and CLOSED once closed; frames
 * come at the configured rate in the configured quality, on a thread of their own as the SDK's do.
 */
public class StreamSession internal constructor(private val configuration: StreamConfiguration) : AutoCloseable {
  private val _state = MutableStateFlow(
      if (StandInMetaGlasses.poweredOn) StreamSessionState.STREAMING else StreamSessionState.STOPPED)

  /** Current state of the streaming session */
  public val state: StateFlow<StreamSessionState> = _state.asStateFlow()

  /** Flow of video frames; it ends when the session stops streaming. */
  public val videoStream: Flow<VideoFrame>
    get() = flow {
      val (width, height) = when (configuration.videoQuality) {
        VideoQuality.LOW -> 72 to 128
        VideoQuality.MEDIUM -> 144 to 256
        VideoQuality.HIGH -> 288 to 512
      }
      val intervalMs = 1000L / configuration.frameRate.coerceIn(1, 60)
      var index = 0L
      while (_state.value == StreamSessionState.STREAMING && StandInMetaGlasses.poweredOn) {
        emit(VideoFrame(StandInMetaGlasses.frame(index, width, height), width, height, index * intervalMs * 1000))
        index++
        delay(intervalMs)
      }
      if (_state.value == StreamSessionState.STREAMING) _state.value = StreamSessionState.STOPPED
    }.flowOn(Dispatchers.Default)

  /**
   * Takes a photo with the glasses' camera; fails with NO_DEVICE_WITH_CONNECTION unless the session
   * is streaming.
   */
  public fun capturePhoto(): WearableResult<PhotoData> =
      if (_state.value == StreamSessionState.STREAMING && StandInMetaGlasses.poweredOn) {
        WearableResult.success(PhotoData.Bitmap(StandInMetaGlasses.takePhoto()))
      } else {
        WearableResult.failure(PermissionError.NO_DEVICE_WITH_CONNECTION)
      }

  /** Ends the session; repeated calls are harmless. */
  override fun close() {
    _state.value = StreamSessionState.CLOSED
  }
}
