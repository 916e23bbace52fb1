package com.torvanix.app.ui.screens.glasses

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.glasses.provider.GlassesProviderType

/** Bluetooth permissions the TorvanixCam (HK15) glasses need before a scan. */
private fun bluetoothPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * TorvanixCam: pair smart glasses with the app. Pick a provider; TorvanixCam (HK15) glasses are
 * scanned for over Bluetooth, connected, given a camera link or set up Bluetooth-only and then
 * registered with the backend; Meta Ray-Ban glasses are registered through the Meta AI app.
 */
@Composable
fun GlassesSetupScreen(nav: NavHostController, vm: GlassesSetupViewModel = hiltViewModel()) {
    val state by vm.uiState.collectAsState()
    val context = LocalContext.current
    fun missingPermissions() = bluetoothPermissions().filter {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }
    var missing by remember { mutableStateOf(missingPermissions()) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        missing = missingPermissions()
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("TorvanixCam", style = MaterialTheme.typography.headlineSmall)
        state.errorMessage?.let { error ->
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(error, Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
                    IconButton(onClick = vm::clearError, content = ComposableSingletonsGlassesSetupScreenKt.`lambda$-935946958`)
                }
            }
        }

        when (state.step) {
            SetupStep.SELECT_PROVIDER -> {
                Text("Choose your glasses")
                state.availableProviders.forEach { provider ->
                    when (provider) {
                        GlassesProviderType.HK15 -> Card(
                            Modifier.fillMaxWidth().clickable { vm.selectProvider(GlassesProviderType.HK15) },
                            content = ComposableSingletonsGlassesSetupScreenKt.`lambda$-1685427385`,
                        )
                        GlassesProviderType.META_RAYBAN -> Card(
                            Modifier.fillMaxWidth().clickable { vm.selectProvider(GlassesProviderType.META_RAYBAN) },
                        ) {
                            Column(Modifier.padding(20.dp)) {
                                Text("Meta Ray-Ban", fontWeight = FontWeight.Bold)
                                Text("Register through the Meta AI companion app", style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }

            SetupStep.SCAN -> {
                Text("Power on the glasses and keep them nearby.")
                if (missing.isNotEmpty()) {
                    Button(
                        onClick = { permissionLauncher.launch(missing.toTypedArray()) },
                        content = ComposableSingletonsGlassesSetupScreenKt.`lambda$1221819096`,
                    )
                }
                if (state.isScanning) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        CircularProgressIndicator()
                        Text("Scanning…")
                    }
                    OutlinedButton(onClick = vm::stopScan) { Text("Stop scan") }
                } else {
                    Button(onClick = vm::startScan) { Text("Scan for glasses") }
                }
                state.scannedDevices.forEach { device ->
                    Card(Modifier.fillMaxWidth()) {
                        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text(device.name, fontWeight = FontWeight.SemiBold)
                                Text("${device.address} · ${device.rssi} dBm", style = MaterialTheme.typography.bodySmall)
                            }
                            Button(onClick = { vm.connectToDevice(device.address) }) { Text("Connect") }
                        }
                    }
                }
            }

            SetupStep.CONNECTING -> Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CircularProgressIndicator()
                Text("Connecting to the glasses…")
            }

            SetupStep.CONNECTED, SetupStep.WIFI_CONFIG -> {
                Text("Connected: ${state.connectedDeviceName}", fontWeight = FontWeight.SemiBold)
                Text(state.connectedMac)
                if (state.batteryLevel >= 0) Text("Battery ${state.batteryLevel}%")
                if (state.firmwareVersion.isNotBlank()) Text("Firmware ${state.firmwareVersion}")
                Card(Modifier.fillMaxWidth(), content = ComposableSingletonsGlassesSetupScreenKt.`lambda$490410226`)
                if (state.isWifiConfiguring || state.isRegistering) {
                    CircularProgressIndicator()
                } else {
                    Button(
                        onClick = { if (state.step == SetupStep.CONNECTED) vm.proceedToWifi() else vm.configureWifi() },
                        content = ComposableSingletonsGlassesSetupScreenKt.`lambda$-1930477330`,
                    )
                    OutlinedButton(onClick = vm::skipWifi, content = ComposableSingletonsGlassesSetupScreenKt.`lambda$805328114`)
                }
            }

            SetupStep.META_REGISTRATION, SetupStep.META_WAITING -> {
                Card(Modifier.fillMaxWidth(), content = ComposableSingletonsGlassesSetupScreenKt.`lambda$-1552081448`)
                if (state.isMetaRegistering || state.step == SetupStep.META_WAITING) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        CircularProgressIndicator()
                        Text("Waiting for the Meta AI app…")
                    }
                } else {
                    Button(onClick = { context.findActivity()?.let(vm::startMetaRegistration) }) { Text("Register with Meta AI") }
                }
            }

            SetupStep.COMPLETE -> {
                Text("Setup complete", style = MaterialTheme.typography.titleMedium)
                Text(state.registeredDevice?.deviceName ?: state.connectedDeviceName)
                state.registeredDevice?.id?.let { Text("Registered as device #$it") }
                if (state.metaRegistrationComplete) Text("Registered with the Meta AI app")
                if (state.selectedProvider == GlassesProviderType.HK15 && !state.cameraLinkVerified) {
                    Text("Bluetooth only: use phone capture for video until the camera link is verified.", style = MaterialTheme.typography.bodySmall)
                }
                Button(onClick = { nav.popBackStack() }) { Text("Done") }
            }
        }

        if (state.step != SetupStep.SELECT_PROVIDER && state.step != SetupStep.COMPLETE) {
            TextButton(onClick = vm::backToProviderSelection) { Text("Choose other glasses") }
        }
    }
}
