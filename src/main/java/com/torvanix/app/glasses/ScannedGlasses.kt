/*
 * Holds a scanned device's name, address and rssi value as immutable data.
 */
package com.torvanix.app.glasses

data class ScannedGlasses(
    val name: String,
    val address: String,
    val rssi: Int,
)
