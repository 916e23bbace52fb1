/*
 * Lists three kinds of audio input: phone mic, glasses mic and Bluetooth device.
 */
package com.torvanix.app.ui.screens.glasses

enum class AudioInputDeviceType {
    PHONE_MIC,
    GLASSES_MIC,
    BLUETOOTH_DEVICE,
}
