package com.s.tasks

/** Work the kernel runs later (a timeout, a hold before the next UI request); it can be cancelled before it runs. */
interface Task<T> {
    /** [onError] runs if the work fails, [onComplete] with its result once it has run. */
    fun subscribe(onError: (Throwable) -> Unit, onComplete: (T) -> Unit)

    fun cancel()
}
