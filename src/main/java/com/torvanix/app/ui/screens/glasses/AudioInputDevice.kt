/*
 * Holds an audio input device's integer id, its name and its AudioInputDeviceType.
 */
package com.torvanix.app.ui.screens.glasses

data class AudioInputDevice(
    val id: Int,
    val name: String,
    val type: AudioInputDeviceType,
)
