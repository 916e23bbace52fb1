// Stand-in for a pair of HK15 (TorvanixCam) glasses in Bluetooth range of the phone (no glasses
// and no Bluetooth radio are here). It is built on Robolectric's Bluetooth shadows: once powered on
// the glasses advertise to the phone's LE scanner under their HK15 name, accept a GATT connection
// offering the HK15 service (command and notify characteristics), and answer the commands the app
// writes with notifications, as the real glasses do: the battery report, the firmware version and
// the capability report. Every command written to them is kept in [received].
package com.torvanix.host.glasses

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.torvanix.app.glasses.HK15Protocol
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.robolectric.Shadows.shadowOf

class StandInHk15Glasses(
    val address: String = "A4:C1:38:15:0F:2B",
    val name: String = "HK15-TVX-0F2B",
    val firmware: String = "HK15-2.4.1",
    val batteryLevel: Int = 82,
) {
    /** The command frames the app wrote to the glasses, in order. */
    val received = CopyOnWriteArrayList<ByteArray>()

    /** The glasses' radio: replies go out one at a time, after the write that asked for them. */
    private val radio = Executors.newSingleThreadExecutor { Thread(it, "hk15-stand-in").apply { isDaemon = true } }

    /** Switches the phone's Bluetooth on and the glasses on; they advertise until connected. */
    fun powerOn(context: Context) {
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -52, SystemClock.elapsedRealtimeNanos()))
    }

    private fun accept(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        val command = BluetoothGattCharacteristic(
            HK15Protocol.COMMAND_CHAR_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE,
        )
        val notify = BluetoothGattCharacteristic(
            HK15Protocol.NOTIFY_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ,
        ).apply {
            addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        val service = BluetoothGattService(HK15Protocol.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(command)
            addCharacteristic(notify)
        }
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        val app = shadow.gattCallback
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val frame = c.value?.copyOf()
                app.onCharacteristicWrite(g, c, status)
                if (frame != null && c.uuid == HK15Protocol.COMMAND_CHAR_UUID) {
                    received += frame
                    answer(frame)?.let { reply -> radio.execute { app.onCharacteristicChanged(g, notify, reply) } }
                }
            }
        })
        // The link comes up after connectGatt has returned, as a radio's would.
        Handler(Looper.getMainLooper()).post { shadow.notifyConnection(address) }
    }

    /** The notification the glasses send for [frame], or null for commands they answer silently. */
    private fun answer(frame: ByteArray): ByteArray? {
        if (frame.size == 1 && frame[0] == HK15Protocol.CMD_GET_FIRMWARE) {
            return byteArrayOf(HK15Protocol.RESP_FIRMWARE_INFO) + firmware.toByteArray()
        }
        if (frame.size < 9 || frame[0] != 0xA5.toByte()) return null
        return when ((frame[3].toInt() and 0xFF) or ((frame[4].toInt() and 0xFF) shl 8)) {
            HK15Protocol.ORDER_POWER_REPORT ->
                HK15Protocol.buildV2Command(HK15Protocol.ORDER_POWER_REPORT, byteArrayOf(0, batteryLevel.toByte()), HK15Protocol.TYPE_RESPONSE)
            // Capabilities: Bluetooth audio and Wi-Fi (byte 7) with the access-point camera link (byte 16).
            HK15Protocol.ORDER_GET_SUPPORT ->
                HK15Protocol.buildV2Command(HK15Protocol.ORDER_GET_SUPPORT, ByteArray(18).also { it[7] = 1; it[16] = 1 }, HK15Protocol.TYPE_RESPONSE)
            else -> null
        }
    }

    private companion object {
        val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
