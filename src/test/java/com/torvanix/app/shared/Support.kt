package com.torvanix.app.shared

import androidx.room.Room
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.torvanix.app.data.sync.SyncManager
import com.torvanix.app.ui.BackendTest

/** The system back button. */
internal fun BackendTest.pressBack() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

/** Runs each sync drain that is waiting for the network once, in queue order, as the network comes back. */
internal fun BackendTest.goOnline() {
    val app = compose.activity.application
    val work = WorkManager.getInstance(app)
    val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
    while (true) {
        val waiting = work.getWorkInfosForUniqueWork(SyncManager.WORK_NAME).get()
            .firstOrNull { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 0 } ?: break
        driver.setAllConstraintsMet(waiting.id)
        eventually { work.getWorkInfoById(waiting.id).get()!!.let { it.runAttemptCount > 0 && it.state != WorkInfo.State.RUNNING } }
    }
}

/** Waits, in real time, for work the app does off the main thread (Room, WorkManager) to show. */
internal fun BackendTest.eventually(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        compose.waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Condition not met within $timeoutMs ms" }
        Thread.sleep(50)
    }
}
