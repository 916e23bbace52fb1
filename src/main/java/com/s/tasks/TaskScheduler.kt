/*
 * Creates delayed tasks through a factory and keeps each one, so release can shut the factory down
 * and cancel them all.
 */
package com.s.tasks

import com.s.dn.CoroutineTaskFactory
import com.s.jobs.JobFactory as TaskFactory
import com.s.jobs.JobSource as Scheduler
import com.s.jobs.Task as DelayedTask

internal class TaskScheduler(private val taskFactory: TaskFactory) : Scheduler {
    /**
     * Grows with every getJob call and is emptied only by release; guarded by the instance lock.
     */
    private val tasks = mutableListOf<DelayedTask<*>>()

    override fun <R> getJob(delayMillis: Long): DelayedTask<R> =
        synchronized(this) { taskFactory.spawnJob<R>(delayMillis).also { tasks.add(it) } }

    override fun release() {
        taskFactory.shutdown()
        synchronized(this) {
            tasks.forEach { it.cancel() }
            tasks.clear()
        }
    }

    companion object {
        fun create(taskFactory: TaskFactory = CoroutineTaskFactory()): Scheduler = TaskScheduler(taskFactory)
    }
}
