package com.torvanix.app.ui.screens.tech.inspection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.torvanix.app.data.media.MediaProtection
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * TORVANIX — Photo capture coordinator
 * -----------------------------------
 * This composable provides a remembered launcher for capturing photos
 * using the system camera.  It requests CAMERA permission if needed,
 * stores captured images in the app cache under captures/, and then
 * runs them through [MediaProtection].  If protection fails,
 * the captured file is deleted and an error is reported.  When
 * permission is denied, a dialog guides users to the
 * system settings to enable the permission.
 */
@Composable
fun rememberPhotoCaptureLauncher(
    onCaptured: (File) -> Unit,
    onError: (String) -> Unit
): () -> Unit {
    val context = LocalContext.current
    // Holds the pending file while the camera app writes to it
    val pendingFile = rememberSaveable { mutableStateOf<File?>(null) }
    // Whether to display the permission rationale dialog
    val showRationale = remember { mutableStateOf(false) }
    // Scope for protecting photos off the main thread
    val protectionScope = remember { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    // Camera result launcher.  Runs protection on success.
    val launcher: ManagedActivityResultLauncher<Uri, Boolean> =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val file = pendingFile.value
            // Cleared before anything else so each pending file is consumed by exactly one result,
            // and a later result cannot act on a stale file.
            pendingFile.value = null
            if (file == null) return@rememberLauncherForActivityResult
            if (success) {
                // Protection runs on the IO dispatcher, so onCaptured and onError are invoked from
                // that coroutine rather than from the composition thread.
                protectionScope.launch {
                    MediaProtection.protect(file, context)
                        .onSuccess { protected -> onCaptured(protected) }
                        .onFailure { e ->
                            // Delete the unapproved photo and notify
                            runCatching { file.delete() }
                            // The raw photo is already deleted here; the fallback text covers
                            // exceptions that carry no message.
                            onError("Capture rejected — privacy guard failed: ${e.message ?: "blur error"}")
                        }
                }
            } else {
                // Cancelled — remove the placeholder file
                runCatching { file.delete() }
            }
        }

    // Runtime permission launcher for CAMERA
    val permLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // A grant goes straight to capture, so one tap both requests permission and opens the
            // camera.
            startCapture(context, onError, pendingFile, launcher)
        } else {
            // Show rationale dialog
            showRationale.value = true
        }
    }

    // Rationale dialog shown when permission is denied
    if (showRationale.value) {
        // Denial leads to system settings because once the user has permanently denied CAMERA,
        // requesting again returns false without showing a prompt.
        AlertDialog(
            onDismissRequest = { showRationale.value = false },
            title = { Text("Camera permission required") },
            text = {
                Text(
                    text = "TORVANIX needs camera access to capture proof of completion. Enable camera permission in system settings."
                )
            },
            confirmButton = {
                Button(onClick = {
                    showRationale.value = false
                    // Open this app's details page in system settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context requires a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    runCatching { context.startActivity(intent) }
                }) { Text("Open settings") }
            },
            dismissButton = {
                TextButton(onClick = { showRationale.value = false }) { Text("Cancel") }
            }
        )
    }

    // Permission is checked on every call because the user can revoke it between captures.
    return {
        val have = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (have) {
            startCapture(context, onError, pendingFile, launcher)
        } else {
            // Request permission at runtime
            permLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}

/**
 * Creates a temporary file and launches the system camera to write into it.
 */
private fun startCapture(
    context: Context,
    onError: (String) -> Unit,
    pendingFile: MutableState<File?>,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>
) {
    // Ensure the captures directory exists under cache
    val dir = File(context.cacheDir, "captures").apply { mkdirs() }
    val file = File(dir, "torvanix_${System.currentTimeMillis()}.jpg")
    // Announce pending file for result handling
    pendingFile.value = file
    // The authority must match the FileProvider declared for this package; getUriForFile throws
    // IllegalArgumentException when the file lies outside the provider's configured paths.
    val uri = try {
        // Build a shareable FileProvider URI
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    } catch (e: IllegalArgumentException) {
        onError("Camera storage not available: ${e.message ?: "FileProvider misconfigured"}")
        // No file has been written yet, so clearing the pending state is enough.
        pendingFile.value = null
        return
    }
    // launch throws when no installed app can handle the capture request.
    runCatching { launcher.launch(uri) }
        .onFailure { e ->
            onError("No camera app available: ${e.message ?: "unknown error"}")
            runCatching { file.delete() }
            pendingFile.value = null
        }
}
