package com.s.du

/**
 * Data class to hold data bytes together with their length information.
 */
data class DataRegion(
        val dataBytes: ByteArray? = null,
        val dataLength: DataLength? = DataLength()
)
