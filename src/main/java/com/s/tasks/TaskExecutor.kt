package com.s.tasks

/** Where a flow schedules delayed work and runs card commands in the background. */
interface TaskExecutor {
    /** A task that completes after [delay] milliseconds. */
    fun schedule(delay: Long): Task<Unit>

    fun worker(): Worker

    /** Runs a body and reports its result or its failure. */
    interface Worker {
        fun <T> execute(body: () -> T, onSuccess: ((T) -> Unit)?, onError: (Throwable) -> Unit)
    }
}
