package com.galvevik.listener

/** Told when the reader reports the awaited event (the card is back in the field). */
interface ReaderListener {
    fun onEvent()
}
