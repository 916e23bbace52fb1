// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served here): a process-wide stand-in
// camera that binds and unbinds use cases; the use cases then produce generated pictures and
// recordings instead of real captures.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    /** Binds [useCases] to the stand-in camera; the lifecycle owner is not observed. */
    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraSelector,
        vararg useCases: UseCase,
    ) {
        synchronized(bound) {
            for (useCase in useCases) {
                if (useCase !in bound) {
                    bound += useCase
                    useCase.bind()
                }
            }
        }
    }

    /** Unbinds every bound use case; a recording running on one of them ends. */
    fun unbindAll() {
        val unbound = synchronized(bound) { bound.toList().also { bound.clear() } }
        unbound.forEach { it.unbind() }
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        /** The provider is ready at once, so the future is already complete. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(instance)
    }
}
