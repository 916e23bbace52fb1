package com.torvanix.app.glasses.provider

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.util.Log

/**
 * Requests an A2DP connection to [device] once the A2DP profile proxy is available.
 */
internal class A2dpServiceListener(
    private val device: BluetoothDevice,
) : BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        try {
            // A proxy that is not BluetoothA2dp ends the call silently, with no log line.
            val a2dp = proxy as? BluetoothA2dp ?: return
            // connect() is hidden but exists at runtime — use reflection
            val method = a2dp.javaClass.getMethod("connect", BluetoothDevice::class.java)
            // Any failure here, including a missing method, is caught below and only logged.
            method.invoke(a2dp, device)
            Log.i("HK15Provider", "A2DP connect requested for ${device.address}")
        } catch (e: Exception) {
            // Non-critical
            Log.w("HK15Provider", "A2DP connect via reflection failed (non-critical): ${e.message}")
        } finally {
            BluetoothAdapter.getDefaultAdapter()?.closeProfileProxy(profile, proxy)
        }
    }

    /**
     * Nothing is held per connection, so there is nothing to release here.
     */
    override fun onServiceDisconnected(profile: Int) {}
}
