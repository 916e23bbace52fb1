package com.torvanix.app.glasses.provider

import java.nio.ByteBuffer

/**
 * One decoded video frame from the glasses. [data] holds the pixels in [format] (I420: the Y plane,
 * then the U and V planes at quarter size); readers should read through a duplicate so the
 * buffer's position stays put for other readers.
 */
data class VideoFrame(
    val data: ByteBuffer,
    val width: Int,
    val height: Int,
    val format: String = "I420",
    /** Capture time of the frame in nanoseconds, or 0 when the source gives none. */
    val timestampNs: Long = 0L,
)
