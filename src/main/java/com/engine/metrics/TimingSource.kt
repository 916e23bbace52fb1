package com.engine.metrics

/** Where a transaction's timings come from. */
interface TimingSource {
    fun getTimings(): Timings

    /** Milliseconds since the card connected, and of those, the reader's own execution time. */
    interface Timings {
        fun getConnectionTime(): Long

        fun getExecutionTime(): Long
    }
}
