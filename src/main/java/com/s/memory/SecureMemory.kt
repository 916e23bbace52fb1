package com.s.memory

/** Wipes key and card data held in byte arrays. */
object SecureMemory {
    @JvmStatic
    fun wipe(data: ByteArray?) {
        data?.fill(0)
    }
}
