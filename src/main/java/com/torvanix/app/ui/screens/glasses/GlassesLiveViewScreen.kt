package com.torvanix.app.ui.screens.glasses

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

/**
 * The glasses' live camera for one inspection: start or stop the stream and take evidence photos,
 * which GlassesLiveViewViewModel uploads to the inspection; [onOpenAiInspection], when given, opens
 * the AI inspection of the same inspection.
 */
@Composable
fun GlassesLiveViewScreen(
    inspectionId: Long?,
    onClose: () -> Unit,
    onOpenAiInspection: (() -> Unit)? = null,
    vm: GlassesLiveViewViewModel = hiltViewModel(),
) {
    val state by vm.uiState.collectAsState()
    LaunchedEffect(inspectionId) { vm.bindInspection(inspectionId) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row {
            Text("Glasses live view", Modifier.weight(1f))
            IconButton(onClick = onClose, content = ComposableSingletonsGlassesLiveViewScreenKt.`lambda$_1203438239`)
        }
        Text("Connection: ${state.connectionState}" + if (state.deviceName.isNotBlank()) " (${state.deviceName})" else "")
        state.liveFrame?.let { Image(it.asImageBitmap(), "Live frame", Modifier.fillMaxWidth().heightIn(max = 240.dp)) }
        Text("Photos: ${state.photoCount}" + if (state.backendLinked) " · linked to the inspection" else "")
        state.errorMessage?.let { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isStreaming) {
                OutlinedButton(onClick = vm::stopVideoStream) { Text("Stop stream") }
            } else {
                Button(onClick = vm::startVideoStream) { Text("Start stream") }
            }
            Button(onClick = vm::takePhoto, enabled = !state.isUploading) { Text("Take photo") }
        }
        onOpenAiInspection?.let { OutlinedButton(onClick = it) { Text("AI inspection") } }
    }
}
