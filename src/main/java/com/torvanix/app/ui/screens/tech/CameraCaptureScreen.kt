package com.torvanix.app.ui.screens.tech

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.torvanix.app.ui.common.navigation.Destinations
import java.io.File

/**
 * Takes one photo with the back camera and hands its file path back to the screen that opened this
 * route: the path goes under [Destinations.CAPTURED_PHOTO_PATH] in the previous back-stack entry's
 * saved-state handle, then this screen pops. Cancel pops without a result.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraCaptureScreen(nav: NavHostController) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val capture = remember { ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build() }
    var capturing by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    DisposableEffect(owner) {
        val provider = ProcessCameraProvider.getInstance(context).get()
        provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, capture)
        onDispose { provider.unbindAll() }
    }

    Scaffold(topBar = { TopAppBar(title = { Text("Camera") }) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(if (capturing) "Capturing…" else "Camera ready")
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                enabled = !capturing,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    capturing = true
                    error = null
                    val dir = File(context.cacheDir, "captures").apply { mkdirs() }
                    val file = File(dir, "torvanix_${System.currentTimeMillis()}.jpg")
                    capture.takePicture(
                        ImageCapture.OutputFileOptions.Builder(file).build(),
                        ContextCompat.getMainExecutor(context),
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                nav.previousBackStackEntry?.savedStateHandle?.set(Destinations.CAPTURED_PHOTO_PATH, file.absolutePath)
                                nav.popBackStack()
                            }

                            override fun onError(exception: ImageCaptureException) {
                                capturing = false
                                error = "Capture failed: ${exception.message}"
                            }
                        },
                    )
                },
            ) { Text("Capture") }
            OutlinedButton(onClick = { nav.popBackStack() }, modifier = Modifier.fillMaxWidth()) { Text("Cancel") }
        }
    }
}
