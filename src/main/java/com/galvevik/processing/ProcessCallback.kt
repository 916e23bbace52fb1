package com.galvevik.processing

/** How a processor hands on: [done] passes the result to the next processor, [skip] drops it. */
interface ProcessCallback {
    fun done(result: Any?)

    fun skip()
}
