package com.s.du

/**
 * Data class to hold the length value and the number of bytes
 * needed to store it.
 */
data class DataLength(
        val lengthValue: Int = 0,
        val bytesForStorage: Int = 0
)
