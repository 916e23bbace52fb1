/*
 * Exposes a Compose state that is true while the device lacks a validated internet route. It
 * starts from a one-off check of the active network; a callback registered for the composition's
 * lifetime then keeps it current and is unregistered on disposal.
 */
package com.torvanix.app.ui.components

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Observes network connectivity in real time for the current composition.
 */
@Composable
fun rememberOfflineState(): State<Boolean> {
    val context = LocalContext.current
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val state = remember { mutableStateOf(currentlyOffline(cm)) }
    DisposableEffect(cm) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Any network matching the internet request coming up sets online at once, without the
            // validation check.
            override fun onAvailable(network: Network) { state.value = false }
            // Losing one network may leave another active, so this re-checks the active network
            // rather than setting offline.
            override fun onLost(network: Network) { state.value = currentlyOffline(cm) }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        cm.registerNetworkCallback(request, callback)
        onDispose { cm.unregisterNetworkCallback(callback) }
    }
    return state
}

private fun currentlyOffline(cm: ConnectivityManager): Boolean {
    // No active network, or no capabilities for it, counts as offline.
    val net = cm.activeNetwork ?: return true
    val caps = cm.getNetworkCapabilities(net) ?: return true
    // "Offline" = no internet OR no validated route.
    return !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
        !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
