package com.s.tasks

import com.s.dn.CoroutineTaskFactory

internal class TaskScheduler(private val taskFactory: TaskFactory) : Scheduler {
    private val tasks = mutableListOf<DelayedTask<*>>()

    override fun <R> spawnTask(delayMillis: Long): DelayedTask<R> =
        synchronized(this) { taskFactory.spawnJob<R>(delayMillis).also { tasks.add(it) } }

    override fun cancelAll() {
        taskFactory.reset()
        synchronized(this) {
            tasks.forEach { it.cancel() }
            tasks.clear()
        }
    }

    companion object {
        fun create(taskFactory: TaskFactory = CoroutineTaskFactory()): Scheduler = TaskScheduler(taskFactory)
    }
}
