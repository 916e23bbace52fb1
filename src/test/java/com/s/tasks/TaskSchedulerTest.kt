/*
 * Checks that jobs from TaskScheduler.create() run their task once the job's delay has passed on
 * the main looper. A returned value goes to the success callback and a thrown error to the error
 * callback, and cancel() stops only its own job. Time moves only inside idle, so each assertion
 * sees exactly the tasks due by then.
 */
package com.s.tasks

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskSchedulerTest {
    /**
     * Advances the paused Robolectric main looper by millis and runs every task due by then;
     * nothing runs between these calls.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test fun aTaskRunsAfterItsDelayAndACancelledOneNever() {
        val scheduler = TaskScheduler.create()
        val results = mutableListOf<String>()
        val errors = mutableListOf<Throwable>()

        scheduler.getJob<String>(100).execute({ "ran" }, { results += it }, { errors += it })
        // 50 ms is short of the 100 ms delay, so results stays empty; the next 60 ms bring the
        // clock to 110 ms and the task runs.
        idle(50)
        assertEquals(emptyList<String>(), results)
        idle(60)
        assertEquals(listOf("ran"), results)

        val failure = IllegalStateException("card gone")
        scheduler.getJob<String>(10).execute({ throw failure }, { results += it }, { errors += it })
        idle(20)
        // The thrown instance itself reaches the error callback, and results is untouched.
        assertEquals(listOf<Throwable>(failure), errors)

        val cancelled = scheduler.getJob<String>(100)
        cancelled.execute({ "late" }, { results += it }, { errors += it })
        // Cancelled before its 100 ms are up, so neither callback fires during the 200 ms below;
        // errors still holds only the earlier failure.
        cancelled.cancel()
        idle(200)
        assertEquals(listOf("ran"), results)
        assertEquals(1, errors.size)
    }

    @Test fun cancellingOneTaskLeavesTheOthersRunning() {
        val scheduler = TaskScheduler.create()
        val results = mutableListOf<String>()
        scheduler.getJob<String>(100).execute({ "kept" }, { results += it }, null)
        val cancelled = scheduler.getJob<String>(100)
        cancelled.execute({ "cancelled" }, { results += it }, null)
        cancelled.cancel()
        scheduler.getJob<String>(50).execute({ "later" }, { results += it }, null)
        idle(200)
        // Callbacks follow due times, not the order of execute calls: "later" is due at 50 ms and
        // "kept" at 100 ms.
        assertEquals(listOf("later", "kept"), results)
    }
}
