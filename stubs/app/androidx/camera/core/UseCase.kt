// Stand-in for CameraX's UseCase (CameraX is not served here): a use case that a stand-in camera
// provider binds and unbinds; no real camera is opened.
package androidx.camera.core

abstract class UseCase {
    /** True while bound to the stand-in camera by ProcessCameraProvider.bindToLifecycle. */
    @Volatile
    internal var isBound: Boolean = false
        private set

    internal fun bind() {
        isBound = true
    }

    internal fun unbind() {
        if (!isBound) return
        isBound = false
        onUnbound()
    }

    /** Called after the use case was unbound from the camera. */
    internal open fun onUnbound() {}
}
