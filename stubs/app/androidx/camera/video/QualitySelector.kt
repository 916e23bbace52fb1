// Stand-in for CameraX's QualitySelector (CameraX is not served here).
package androidx.camera.video

class QualitySelector private constructor(val quality: Quality) {
    companion object {
        @JvmStatic
        fun from(quality: Quality): QualitySelector = QualitySelector(quality)
    }
}
