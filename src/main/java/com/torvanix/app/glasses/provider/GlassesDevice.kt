/*
 * One device found during discovery, with its provider and a signal strength that defaults to
 * zero.
 */
package com.torvanix.app.glasses.provider

data class GlassesDevice(
    val id: String,
    val name: String,
    val provider: GlassesProviderType,
    val rssi: Int = 0,
)
