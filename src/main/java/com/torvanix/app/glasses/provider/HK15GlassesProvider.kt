package com.torvanix.app.glasses.provider

import java.util.UUID

private val TAG = "HK15Provider"

/**
 * Standard Bluetooth client characteristic configuration descriptor; writing it switches
 * notifications or indications on and off.
 */
private val CLIENT_CONFIG_DESCRIPTOR_UUID: UUID =
    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
