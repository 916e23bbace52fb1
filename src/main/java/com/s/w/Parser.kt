package com.s.w

/** Reads one kind of data object (a template of a card response) out of its bytes. */
interface Parser<T> {
    fun decode(value: ByteArray): T
}
