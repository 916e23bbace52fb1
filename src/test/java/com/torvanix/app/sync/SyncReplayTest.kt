/*
 * Runs the sync queue end to end. A technician signs in, one write is queued through SyncManager
 * on the app's own database, and its unique work is released with the test driver. The tests then
 * inspect the backend double and the queue. One test checks that a plain write reaches the server
 * exactly once and leaves the queue. The other seeds a server copy with a different status, then
 * follows Settings to the conflict screen to compare the two copies.
 */
package com.torvanix.app.sync

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.gson.Gson
import com.torvanix.app.TorvanixApp
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.data.sync.SyncManager
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import com.torvanix.host.backend.StoredRecord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SyncReplayTest : BackendTest() {

    /** Signs in, then queues one write through SyncManager on the app's own database and drains it. */
    private fun replay(endpoint: String, method: String, clientId: String): TorvanixDatabase {
        val app = compose.activity.application as TorvanixApp
        useTestWorkManager()
        signInAs("technician")
        waitFor("Today's Jobs")
        val db = appDatabase()
        // The body is always status completed, which the conflict test relies on to differ from
        // the seeded cancelled.
        runBlocking { SyncManager(app, db.syncQueueDao(), Gson()).enqueue(endpoint, method, mapOf("status" to "completed"), "work_order", clientId) }
        val work = WorkManager.getInstance(app)
        // single assumes that enqueue scheduled exactly one unique work under this name.
        val id = work.getWorkInfosForUniqueWork(SyncManager.WORK_NAME).get().single().id
        // The test WorkManager holds the work until this call, so nothing runs before the queue
        // row exists.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(id)
        // The worker must reach SUCCEEDED in both tests, including the conflict case.
        compose.waitUntil(10_000) { work.getWorkInfoById(id).get()!!.state == WorkInfo.State.SUCCEEDED }
        return db
    }

    @Test fun queuedWriteReachesTheServerOnceAndLeavesTheQueue() {
        val db = replay("api/work-orders/7", "PUT", "7")
        assertEquals(1, backend.calls.count { it.method == "PUT" && it.path == "api/work-orders/7" })
        // The backend keeps the body per path, so this shows that the queued body arrived
        // unchanged.
        assertEquals("{\"status\":\"completed\"}", backend.records["api/work-orders/7"]?.body)
        assertEquals(0, runBlocking { db.syncQueueDao().peek(10) }.size)
    }

    @Test fun conflictFromTheServerLeavesAConflictRowThatComparesTheTwoCopies() {
        // Seeding this path with a different status makes the replayed PUT meet a conflicting
        // server copy.
        backend.records["api/work-orders/8"] = StoredRecord("{\"status\":\"cancelled\"}", "999")
        val db = replay("api/work-orders/8", "PUT", "8")
        val conflict = runBlocking { db.syncConflictDao().observePending().first() }.single()
        assertEquals("8", conflict.entity_id)
        // Even with a conflict the queue row is gone: the clash is kept as a conflict row instead.
        assertEquals(0, runBlocking { db.syncQueueDao().peek(10) }.size)
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Settings").performScrollTo().performClick()
        compose.onNodeWithText("View sync conflicts →").performScrollTo().performClick()
        waitFor("work order #8")
        compose.onNodeWithText("work order #8").performClick()
        waitFor("Fields that differ:")
        // The differing status is shown side by side, the queued value against the seeded one.
        compose.onNodeWithText("Yours: completed").assertExists()
        compose.onNodeWithText("Server: cancelled").assertExists()
    }
}
