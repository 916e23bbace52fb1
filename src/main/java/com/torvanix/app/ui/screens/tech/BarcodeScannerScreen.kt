package com.torvanix.app.ui.screens.tech

import android.graphics.BitmapFactory
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.local.entity.EquipmentEntity
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Matches a scanned code against the customer equipment kept on this device: the back camera reads
 * the code a label carries (or it is typed), and every piece of equipment whose barcode or serial
 * equals it is listed with its customer; a tap opens that customer. Nothing is returned to the
 * screen that opened this route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BarcodeScannerScreen(nav: NavHostController, vm: CustomerViewModel = hiltViewModel()) {
    val customers by vm.customers.collectAsState()
    val equipmentFlow = remember(customers) {
        if (customers.isEmpty()) flowOf(emptyList())
        else combine(customers.map { vm.observeEquipment(it.id) }) { lists -> lists.toList().flatten() }
    }
    val equipment by equipmentFlow.collectAsState(emptyList())
    var code by rememberSaveable { mutableStateOf("") }
    var looked by rememberSaveable { mutableStateOf<String?>(null) }
    var scanError by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val capture = remember { ImageCapture.Builder().build() }
    DisposableEffect(owner) {
        val provider = ProcessCameraProvider.getInstance(context).get()
        provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, capture)
        onDispose { provider.unbindAll() }
    }

    Scaffold(topBar = { TopAppBar(title = { Text("Scan barcode") }) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Button(onClick = {
                scanError = null
                val file = File(context.cacheDir, "scan.jpg")
                capture.takePicture(
                    ImageCapture.OutputFileOptions.Builder(file).build(),
                    ContextCompat.getMainExecutor(context),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            val read = readBarcode(file)
                            if (read == null) scanError = "No barcode found. Hold the label in view or type the code." else { code = read; looked = read }
                        }

                        override fun onError(exception: ImageCaptureException) {
                            scanError = "Camera failed: ${exception.message}"
                        }
                    },
                )
            }, modifier = Modifier.fillMaxWidth()) { Text("Scan with camera") }
            scanError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            OutlinedTextField(
                value = code,
                onValueChange = { code = it },
                label = { Text("Barcode or serial number") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Button(enabled = code.isNotBlank(), onClick = { looked = code.trim() }, modifier = Modifier.fillMaxWidth()) {
                Text("Look up")
            }
            looked?.let { q ->
                val matches = equipment.filter { it.matches(q) }
                if (matches.isEmpty()) {
                    Text(
                        "No equipment on this device matches \"$q\". Open the customer first so its equipment is loaded.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                matches.forEach { e ->
                    val owner = customers.firstOrNull { it.id == e.customerId }
                    Card(onClick = { nav.navigate("${Destinations.CUSTOMER_DETAIL}/${e.customerId}") }, modifier = Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Text(e.type, fontWeight = FontWeight.SemiBold)
                            Text(owner?.businessName ?: e.customerId)
                            val s = listOfNotNull(e.manufacturer, e.model, e.serialNumber?.let { "S/N $it" }, e.location).joinToString(" · ")
                            if (s.isNotBlank()) Text(s, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}

private fun EquipmentEntity.matches(code: String): Boolean =
    barcode.equals(code, ignoreCase = true) || serialNumber.equals(code, ignoreCase = true)

/** The text of the first barcode in the picture, or null when there is none. */
private fun readBarcode(file: File): String? {
    val picture = BitmapFactory.decodeFile(file.absolutePath) ?: return null
    val pixels = IntArray(picture.width * picture.height)
    picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
    val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))
    return runCatching { MultiFormatReader().decode(image).text }.getOrNull()
}
