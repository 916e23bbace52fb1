// Stand-in for CameraX's video Quality (CameraX is not served here): the frame size the stand-in
// recorder generates.
package androidx.camera.video

class Quality private constructor(val name: String, val width: Int, val height: Int) {
    companion object {
        @JvmField
        val HD = Quality("HD", 1280, 720)
    }
}
