// Stand-in for CameraX's ImageCaptureException (CameraX is not served here).
package androidx.camera.core

class ImageCaptureException(
    val imageCaptureError: Int,
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
