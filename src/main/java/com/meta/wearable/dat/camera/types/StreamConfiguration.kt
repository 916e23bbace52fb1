/*
 * Sets how a stream session's frames are produced: videoQuality picks the frame size, and
 * frameRate is clamped to 1–60 frames per second.
 */
package com.meta.wearable.dat.camera.types

public data class StreamConfiguration(
    val videoQuality: VideoQuality = VideoQuality.MEDIUM,
    val frameRate: Int = 30,
)
