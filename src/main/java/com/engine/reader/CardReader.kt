package com.engine.reader

import com.s.tasks.TaskExecutor

/** The reader a transaction runs on: it schedules the flow's work and can be stopped. */
interface CardReader : TaskExecutor {
    /** Stops talking to the card, such as when the transaction is cancelled. */
    fun abort()
}
