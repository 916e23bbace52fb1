package com.meta.wearable.dat.camera

import java.nio.ByteBuffer

/** Represents a single frame of video from the camera stream */
public data class VideoFrame(
    val buffer: ByteBuffer = ByteBuffer.allocate(0),
    val width: Int = 0,
    val height: Int = 0,
    val presentationTimeUs: Long = 0L,
)
