package com.s.dn

import com.s.tasks.DelayedTask
import com.s.tasks.TaskFactory

class CoroutineTaskFactory(private val holder: CoroutineHolder = CoroutineHolder()) : TaskFactory {

    override fun <R : Any?> spawnJob(delayMillis: Long): DelayedTask<R> {

        return CoroutineTask(delayMillis, holder)
    }

    override fun reset() {

        return holder.execute()
    }

}
