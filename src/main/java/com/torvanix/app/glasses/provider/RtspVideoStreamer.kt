/*
 * Plays an RTSP URL in ExoPlayer on the main thread, rendering into an ImageReader surface whose
 * images are converted to I420 on a handler thread and sent into a callbackFlow. The conflated
 * buffer means a slow collector sees only the newest frame. The player, reader, thread and handler
 * are fields shared by start and stop; start first stops any earlier session, and a session's own
 * cleanup runs only while its thread is still the current one. When the video size changes, a
 * reader of the new size replaces the old one, which is then closed on the image thread.
 */
package com.torvanix.app.glasses.provider

import android.content.Context
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import java.nio.ByteBuffer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/**
 * Streams an RTSP URL into the app's internal [VideoFrame] representation.
 *
 * Implementation: ExoPlayer/Media3 RTSP -> render to ImageReader surface -> convert Image(YUV_420_888) to I420 bytes.
 */
class RtspVideoStreamer(private val context: Context) {

    /**
     * Fields describe the one live session; stop nulls them all.
     */
    private var player: ExoPlayer? = null
    private var imageReader: ImageReader? = null
    private var imageThread: HandlerThread? = null
    private var imageHandler: Handler? = null

    fun start(rtspUrl: String): Flow<VideoFrame> {
        return callbackFlow {
            // Starting again stops the previous session; that session's awaitClose later sees a
            // different thread and leaves the new one alone.
            stop()

            val thread = HandlerThread("hk15-rtsp-frames").also { it.start() }
            imageThread = thread
            imageHandler = Handler(thread.looper)

            // 1280×720 is only a starting size; onVideoSizeChanged swaps in a reader that matches
            // the stream.
            var currentReader = createImageReader(1280, 720)
            imageReader = currentReader

            // acquireLatestImage drops older queued images, and the finally block closes each
            // image so the reader's three slots are freed.
            currentReader.setOnImageAvailableListener({ reader ->
                val image = reader.acquireLatestImage() ?: return@setOnImageAvailableListener
                try {
                    val frame = imageToI420(image)
                    // trySend does not suspend the image thread; with the conflated buffer
                    // downstream, a frame not yet collected is replaced by the newer one.
                    trySend(frame)
                } finally {
                    image.close()
                }
            }, imageHandler)

            val listener = object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    // Closes with the error as its cause, so collectors see the stream fail;
                    // awaitClose then releases everything.
                    close(error)
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    val w = videoSize.width
                    val h = videoSize.height
                    // Non-positive sizes are ignored.
                    if (w <= 0 || h <= 0) return

                    // If the reader size matches, no need to rebuild.
                    val existing = imageReader ?: return
                    if (existing.width == w && existing.height == h) return

                    val newReader = createImageReader(w, h)
                    newReader.setOnImageAvailableListener({ reader ->
                        val image = reader.acquireLatestImage() ?: return@setOnImageAvailableListener
                        try {
                            val frame = imageToI420(image)
                            trySend(frame)
                        } finally {
                            image.close()
                        }
                    }, imageHandler)

                    // The field and the player surface switch before the old reader is closed, so
                    // the player is not left rendering into a closed surface.
                    imageReader = newReader
                    player?.setVideoSurface(newReader.surface)

                    // Release old reader after re-pointing surface.
                    closeOnImageThread(existing)
                }
            }

            try {
                // The player is created and driven on the main thread; frames still arrive on the
                // image thread.
                withContext(Dispatchers.Main) {
                    player = ExoPlayer.Builder(context).build().apply {
                        addListener(listener)
                        setVideoSurface(currentReader.surface)

                        val mediaItem = MediaItem.fromUri(rtspUrl)
                        setMediaItem(mediaItem)
                        prepare()
                        playWhenReady = true
                    }
                }
            } catch (e: CancellationException) {
                // Cancelled during setup: this session cleans up unless a newer start has already
                // taken over.
                if (imageThread === thread) stop()
                throw e
            }

            // Keeps the flow open until the collector cancels or the listener closes it; either
            // way stop releases the resources, unless a newer session already replaced them.
            awaitClose {
                if (imageThread === thread) stop()
            }
        }.buffer(capacity = Channel.CONFLATED)
    }

    fun stop() {
        val currentPlayer = player
        player = null
        // The player is handed to the main thread for release, and the field is cleared at once so
        // a new start can build its own.
        if (currentPlayer != null) {
            // Needs to run on main for safety.
            Handler(Looper.getMainLooper()).post {
                try {
                    currentPlayer.release()
                } catch (_: Exception) {
                    // Best-effort release.
                }
            }
        }

        try {
            imageReader?.let(::closeOnImageThread)
        } catch (_: Exception) {
            // Best-effort close.
        }
        imageReader = null
        imageHandler = null

        try {
            // quitSafely lets tasks already posted, such as a pending reader close, run before the
            // thread ends.
            imageThread?.quitSafely()
        } catch (_: Exception) {
            // Best-effort quit.
        }
        imageThread = null
    }

    /** Closes [reader] on the image thread, after any frame conversion already running there. */
    private fun closeOnImageThread(reader: ImageReader) {
        // post returns false once the looper is quitting, and with no handler the expression is
        // not true either; the reader is then closed on the calling thread.
        if (imageHandler?.post { runCatching { reader.close() } } != true) reader.close()
    }

    /**
     * Up to 3 images can be held at once; YUV_420_888 gives the three planes imageToI420 reads.
     */
    private fun createImageReader(width: Int, height: Int): ImageReader {
        // YUV_420_888 is broadly supported.
        return ImageReader.newInstance(width, height, android.graphics.ImageFormat.YUV_420_888, 3)
    }

    /**
     * Convert [Image] in YUV420 888 layout to an I420-like ByteArray:
     * [Y plane][U plane][V plane]
     *
     * Note: U/V planes are subsampled 2x vertically and horizontally.
     */
    private fun imageToI420(image: Image): VideoFrame {
        val width = image.width
        val height = image.height

        // For 1280×720: 921600 Y bytes and 230400 each for U and V, 1382400 in all.
        val yBytes = width * height
        val uBytes = yBytes / 4
        val vBytes = uBytes

        val frameBytes = yBytes + uBytes + vBytes
        val out = ByteArray(frameBytes)

        val yPlane = image.planes[0]
        copyPlane(yPlane, width, height, out, dstOffset = 0)

        val uPlane = image.planes[1]
        // Chroma planes are half width and half height; odd sizes round down.
        copyPlane(uPlane, width / 2, height / 2, out, dstOffset = yBytes)

        val vPlane = image.planes[2]
        copyPlane(vPlane, width / 2, height / 2, out, dstOffset = yBytes + uBytes)

        return VideoFrame(
            data = ByteBuffer.wrap(out),
            width = width,
            height = height,
            format = "I420"
        )
    }

    private fun copyPlane(
        plane: Image.Plane,
        width: Int,
        height: Int,
        out: ByteArray,
        dstOffset: Int
    ) {
        // Copies a plane row by row, removing row padding and, for a pixelStride above 1, the
        // bytes between samples.
        val buffer = plane.buffer
        val rowStride = plane.rowStride
        val pixelStride = plane.pixelStride

        var dstIndex = dstOffset
        val rowBuffer = ByteArray(rowStride)

        for (row in 0 until height) {
            // Bytes read per row: width for packed planes, else up to the last sample, e.g. width
            // 640 with pixelStride 2 reads 1279 bytes.
            val bytesPerRow = when {
                pixelStride == 1 -> width
                else -> (width - 1) * pixelStride + 1
            }

            // A short buffer ends the copy; the rest of out stays zero.
            if (buffer.remaining() < bytesPerRow) break

            buffer.get(rowBuffer, 0, bytesPerRow)

            if (pixelStride == 1) {
                System.arraycopy(rowBuffer, 0, out, dstIndex, width)
                dstIndex += width
            } else {
                for (col in 0 until width) {
                    out[dstIndex++] = rowBuffer[col * pixelStride]
                }
            }

            // Skip padding to the next row.
            val padding = rowStride - bytesPerRow
            // The skip needs that many bytes left in the buffer; otherwise the position stays
            // where it is.
            if (padding > 0 && buffer.remaining() >= padding) {
                buffer.position(buffer.position() + padding)
            }
        }
    }
}
