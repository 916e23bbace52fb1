package com.torvanix.app.ui.screens.tech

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.screens.tech.inspection.rememberPhotoCaptureLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes one photo through the phone's camera app (rememberPhotoCaptureLauncher, which stores it
 * encrypted with faces blurred) and hands the protected file's path back to the screen that opened
 * this route: the path goes under [Destinations.CAPTURED_PHOTO_PATH] in the previous back-stack
 * entry's saved-state handle, then this screen pops. Cancel pops without a result.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraCaptureScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    var error by remember { mutableStateOf<String?>(null) }
    // The launcher reports from a background thread; the result is handed on from the main one.
    val takePhoto = rememberPhotoCaptureLauncher(
        onCaptured = { protected ->
            scope.launch(Dispatchers.Main) {
                nav.previousBackStackEntry?.savedStateHandle?.set(Destinations.CAPTURED_PHOTO_PATH, protected.absolutePath)
                nav.popBackStack()
            }
        },
        onError = { message -> scope.launch(Dispatchers.Main) { error = message } },
    )

    Scaffold(topBar = { TopAppBar(title = { Text("Camera") }) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Camera ready")
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(modifier = Modifier.fillMaxWidth(), onClick = { error = null; takePhoto() }) { Text("Capture") }
            OutlinedButton(onClick = { nav.popBackStack() }, modifier = Modifier.fillMaxWidth()) { Text("Cancel") }
        }
    }
}
