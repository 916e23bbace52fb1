/*
 * Marks whether a chunk came from the glasses or the phone microphone.
 */
package com.torvanix.app.glasses.provider

enum class AudioSource { GLASSES_BLE, PHONE_MIC }
