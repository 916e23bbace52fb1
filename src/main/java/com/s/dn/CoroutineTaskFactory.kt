/*
 * Creates delayed coroutine tasks that all share one holder, and routes shutdown to that holder's
 * execute().
 */
package com.s.dn

import com.s.jobs.JobFactory as TaskFactory
import com.s.jobs.Task as DelayedTask

class CoroutineTaskFactory(private val holder: CoroutineHolder = CoroutineHolder()) : TaskFactory {

    override fun <R : Any?> spawnJob(delayMillis: Long): DelayedTask<R> {

        return CoroutineTask(delayMillis, holder)
    }

    override fun shutdown() {

        return holder.execute()
    }

}
