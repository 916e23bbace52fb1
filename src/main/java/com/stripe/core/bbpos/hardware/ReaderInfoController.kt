package com.stripe.core.bbpos.hardware

/**
 * Asks the connected reader for its info; the reply arrives on [ReactiveReaderStatusListener].
 */
interface ReaderInfoController {
    fun requestReaderInfo()
}
