// Part of the CameraX stand-in (CameraX is not served here): what the stand-in camera is pointed
// at. With a scene set, its pictures show that text as a QR-code label (drawn with ZXing) instead
// of the generated colour bars; the host sets it the way a person holds a label up to the camera.
package androidx.camera.core

object StandInCamera {
    @Volatile
    var scene: String? = null
}
