package com.torvanix.app.data.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * MediaProtection
 *
 * Implements the guarantees of the capture pipeline:
 *
 *  1. ENCRYPT-AT-REST  — Every capture file is encrypted with AES-256-GCM via
 *     Android Jetpack EncryptedFile backed by a Keystore master key.
 *     The unencrypted plain file is deleted after encryption.
 *
 *  2. AUTO-PIXELATE BIOMETRICS — Any detected human face is pixelated before
 *     the image is encrypted and stored.
 *
 * ─────────────────────────────────────────────────────────────────────────────
 * AES-256-GCM via EncryptedFile
 *   • MasterKey.Builder(AES256_GCM) → key material lives in Android Keystore
 *   • EncryptedFile.Builder(AES256_GCM_HKDF_4KB) → streaming AEAD encryption
 *
 * ML Kit Face Detection
 *   • PERFORMANCE_MODE_FAST, no landmarks, contours or classification
 *   • Every detected bounding box is expanded outward by FACE_PADDING_RATIO
 *     (18%) on each edge, so the protected region still covers the face if
 *     the detector's box is a few pixels too tight.
 *   • Pixelation pass: each face bounding box is scaled down to a tiny bitmap
 *     (1/12th original size) then scaled back up with nearest-neighbor —
 *     producing the classic "blocks" privacy effect without affecting the rest
 *     of the image.
 * ─────────────────────────────────────────────────────────────────────────────
 */
object MediaProtection {

    private const val TAG = "AcmeMediaProtect"

    /** Pixelation factor: larger = more pixelated. 12 gives solid blocks. */
    private const val PIXELATE_FACTOR = 12

    /**
     * Each face bounding box is expanded by this ratio of its size on every
     * edge before pixelation is applied.
     */
    private const val FACE_PADDING_RATIO = 0.18f

    // ══════════════════════════════════════════════════════════════════════
    // PUBLIC API
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Processes a freshly captured JPEG file through the full protection pipeline.
     *
     * Pipeline:
     *   1. Decode captured file → Bitmap
     *   2. Detect faces with ML Kit
     *   3. Pixelate every face region (if any faces detected)
     *   4. Encode processed Bitmap → JPEG bytes (quality 90)
     *   5. Write encrypted bytes via EncryptedFile (AES-256-GCM)
     *   6. Delete the plain sandbox file
     *   7. Return the encrypted output file
     *
     * @param plainFile   The captured image file (deleted after encryption)
     * @param context     App context (used for EncryptedFile.Builder)
     * @return            Result<File> with the encrypted file on success
     */
    suspend fun protect(
        plainFile: File,
        context: Context
    ): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            // An empty or missing capture fails early instead of surfacing as a decode error.
            require(plainFile.exists() && plainFile.length() > 0) {
                "Captured file is empty or missing"
            }

            // ── Step 1: Decode ────────────────────────────────────────────
            val originalBmp = BitmapFactory.decodeFile(plainFile.absolutePath)
                ?: throw IllegalStateException("Cannot decode captured image")

            // ── Step 2 & 3: Detect faces and pixelate ─────────────────────
            val faces = detectFaces(originalBmp)
            // With no faces the decoded bitmap is encoded unchanged and no copy is made.
            val processedBmp = if (faces.isEmpty()) {
                originalBmp
            } else {
                pixelateFaces(originalBmp, faces)
            }

            // ── Step 4: Encode to JPEG bytes ──────────────────────────────
            val jpegBytes = ByteArrayOutputStream().use { baos ->
                processedBmp.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                baos.toByteArray()
            }
            // The copy is freed only when pixelation made one; originalBmp was decoded here, so it
            // is always freed once the JPEG bytes exist.
            if (processedBmp !== originalBmp) processedBmp.recycle()
            originalBmp.recycle()

            // ── Step 5: Write via EncryptedFile (AES-256-GCM) ─────────────
            val encryptedFile = encryptedFileFor(plainFile, context)
            // Delete any pre-existing encrypted output before writing.
            runCatching { File(plainFile.absolutePath + ".enc").delete() }
            // EncryptedFile refuses to open output over an existing file, which is why the stale
            // ".enc" is deleted just above; the bytes are written in one call after the whole JPEG
            // is built.
            encryptedFile.openFileOutput().use { out -> out.write(jpegBytes) }

            // ── Step 6: Delete plain sandbox file ─────────────────────────
            val deleted = plainFile.delete()
            // A failed delete is only logged; the result is still a success and the plain file
            // stays on disk.
            if (!deleted) Log.w(TAG, "Failed to delete plain capture file: ${plainFile.absolutePath}")

            // Must match the name encryptedFileFor writes to (plain path + ".enc");
            // readEncryptedBytes relies on this suffix to rebuild the same EncryptedFile.
            File(plainFile.absolutePath + ".enc")
        }.also { result ->
            result.exceptionOrNull()?.let { Log.w(TAG, "protect() failed: ${it.message}") }
        }
    }

    /**
     * Alternative entry point for callers that already have a Bitmap in memory.
     * Encrypts the bitmap directly without a sandbox file round-trip.
     */
    suspend fun protectBitmap(
        bitmap: Bitmap,
        context: Context,
        cacheDir: File,
        baseFileName: String = "acme_${System.currentTimeMillis()}.jpg"
    ): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            // Guard: bitmap must not be recycled before we use it
            require(!bitmap.isRecycled) { "Bitmap was recycled before protectBitmap()" }

            val faces = detectFaces(bitmap)
            val processed = if (faces.isEmpty()) {
                bitmap
            } else {
                pixelateFaces(bitmap, faces)
            }

            val jpegBytes = ByteArrayOutputStream().use { baos ->
                processed.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                baos.toByteArray()
            }
            // Never recycle the caller's bitmap — only recycle our internal copy.
            if (processed !== bitmap) processed.recycle()

            // The encrypted output is written to "{cacheDir}/{baseFileName}.enc"
            val tempFile = File(cacheDir, baseFileName)
            // The output directory must exist before EncryptedFile opens a file in it.
            cacheDir.mkdirs()
            val encFile = encryptedFileFor(tempFile, context)
            // Delete any pre-existing encrypted output before writing.
            runCatching { File(tempFile.absolutePath + ".enc").delete() }
            encFile.openFileOutput().use { it.write(jpegBytes) }
            File(tempFile.absolutePath + ".enc")
        }.also { result ->
            result.exceptionOrNull()?.let { Log.w(TAG, "protectBitmap() failed: ${it.message}") }
        }
    }

    /**
     * Reads the encrypted capture bytes back for preview display.
     * Returns the decrypted raw bytes.
     */
    fun readEncryptedBytes(file: File, context: Context): ByteArray {
        // Undoes the ".enc" added by encryptedFileFor. A path without that suffix is used as is,
        // so the file read is that path plus ".enc".
        val plainPath = file.absolutePath.removeSuffix(".enc")
        val encFile   = encryptedFileFor(File(plainPath), context)
        // The whole decrypted image is loaded into memory.
        return encFile.openFileInput().use { it.readBytes() }
    }

    /** Deletes the encrypted capture file, ignoring any failure. */
    fun deleteEncrypted(file: File) {
        // A false return from delete() is ignored as well.
        runCatching { file.delete() }
    }

    // ══════════════════════════════════════════════════════════════════════
    // PRIVATE HELPERS
    // ══════════════════════════════════════════════════════════════════════

    /**
     * Builds an [EncryptedFile] that writes to "{plainPath}.enc".
     * The master key is kept in the Android Keystore.
     */
    private fun encryptedFileFor(plainFile: File, context: Context): EncryptedFile {
        val encFile = File(plainFile.absolutePath + ".enc")
        // Built on every call; the builder uses the same default Keystore alias each time, so
        // files written earlier can still be decrypted.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedFile.Builder(
            context,
            encFile,
            masterKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
    }

    /** Runs ML Kit face detection, returns list of bounding boxes. */
    private suspend fun detectFaces(bitmap: Bitmap): List<Rect> {
        val options = FaceDetectorOptions.Builder()
            // Fast mode; landmarks, contours and classification are not needed
            // because only the bounding boxes are used.
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            // Minimum face size relative to the image (0.08 = ~8%).
            // Lower = catches smaller/distant faces.
            .setMinFaceSize(0.08f)
            .build()

        val detector = FaceDetection.getClient(options)
        // Rotation 0: faces are found in the bitmap's stored orientation, so the boxes are already
        // in its pixel coordinates.
        val inputImage = InputImage.fromBitmap(bitmap, 0)

        return try {
            suspendCancellableCoroutine { cont ->
                detector.process(inputImage)
                    .addOnSuccessListener { faces ->
                        cont.resume(faces.map { it.boundingBox })
                    }
                    .addOnFailureListener { e ->
                        cont.resumeWithException(e)
                    }
                cont.invokeOnCancellation { detector.close() }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Face detection failed: ${e.message}")
            // Rethrown so protect() and protectBitmap() return a failure; an image is never
            // written when face detection did not complete.
            throw e
        } finally {
            // The detector is created per call, so it is closed on success, failure and
            // cancellation.
            detector.close()
        }
    }

    /**
     * Pixelates every face region in a mutable copy of [bitmap].
     *
     * Method per face:
     *   1. Expand the face Rect by FACE_PADDING_RATIO, clamped to the bitmap
     *   2. Crop that region from the bitmap
     *   3. Scale to 1/PIXELATE_FACTOR size (at least 1px per side)
     *   4. Scale back to original crop size without filtering (nearest-neighbor)
     *   5. Draw the blocky crop back at the same position
     *
     * Result: classic pixelation effect, zero impact on rest of frame.
     */
    private fun pixelateFaces(bitmap: Bitmap, faces: List<Rect>): Bitmap {
        // Mutable ARGB_8888 copy, because Canvas needs a mutable bitmap; the caller's bitmap is
        // left unmodified.
        val mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutable)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)

        for (rect in faces) {
            // Expand the ML Kit bounding box outward on every edge so that
            // any pixel the detector clipped around the edge of the face is
            // still covered by the pixelation block.
            val expandedRect = padRect(rect, mutable.width, mutable.height)
            
            val faceW = expandedRect.width()
            val faceH = expandedRect.height()
            // padRect clamps to the bitmap, so a box lying wholly outside it ends up empty;
            // createBitmap would throw on a zero or negative size.
            if (faceW <= 0 || faceH <= 0) continue

            // Crop the face region
            val cropped = Bitmap.createBitmap(
                mutable,
                expandedRect.left,
                expandedRect.top,
                faceW,
                faceH
            )

            // Shrink → upscale (pixelation)
            val tinyW = (faceW / PIXELATE_FACTOR).coerceAtLeast(1)
            val tinyH = (faceH / PIXELATE_FACTOR).coerceAtLeast(1)
            // filter = false gives nearest-neighbour sampling in both passes, which keeps the
            // block edges hard.
            val tiny = Bitmap.createScaledBitmap(cropped, tinyW, tinyH, false)
            val pixelated = Bitmap.createScaledBitmap(tiny, faceW, faceH, false)

            // Draw back over the original region
            canvas.drawBitmap(pixelated, expandedRect.left.toFloat(), expandedRect.top.toFloat(), paint)

            // Per-face temporaries are freed inside the loop, so memory does not grow with the
            // number of faces.
            cropped.recycle()
            tiny.recycle()
            pixelated.recycle()
        }
        return mutable
    }

    /** Expands [rect] by FACE_PADDING_RATIO on every edge, clamped to 0..maxW / 0..maxH. */
    private fun padRect(rect: Rect, maxW: Int, maxH: Int): Rect {
        // E.g. a 100x120 box gets padX 18 and padY 21, so it grows to 136x162 before clamping.
        val padX = (rect.width() * FACE_PADDING_RATIO).toInt()
        val padY = (rect.height() * FACE_PADDING_RATIO).toInt()
        // right and bottom are exclusive in Rect, so clamping them to the width and height keeps
        // the crop inside the bitmap.
        return Rect(
            (rect.left - padX).coerceAtLeast(0),
            (rect.top - padY).coerceAtLeast(0),
            (rect.right + padX).coerceAtMost(maxW),
            (rect.bottom + padY).coerceAtMost(maxH)
        )
    }
}
