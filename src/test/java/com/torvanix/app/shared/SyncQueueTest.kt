/*
 * Queues one write while offline and tests the Sync queue screen's Retry. With the backend up, one
 * retry plus goOnline sends the POST once and empties the queue. With the backend stopped, the
 * write stays pending and shows its failed attempt. The shared setup uses the test WorkManager so
 * that drains wait on constraints until goOnline releases them.
 */
package com.torvanix.app.shared

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkManager
import com.torvanix.app.data.sync.SyncManager
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SyncQueueTest : BackendTest() {
    private val db by lazy { appDatabase() }

    /** An offline technician marks the notifications read, which queues one write, and opens the queue. */
    private fun queueAWriteOffline() {
        // Must come before sign-in so that any drain enqueued from here on waits for goOnline.
        useTestWorkManager()
        signInAs("technician")
        waitFor("Today's Jobs")
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Notifications").performClick()
        waitFor("A change could not sync")
        compose.onNodeWithText("Mark all read").performClick()
        // Mark all read writes to the queue off the main thread, so the test polls until a row
        // appears.
        eventually { runBlocking { db.syncQueueDao().peek(10) }.isNotEmpty() }
        pressBack()
        compose.onNodeWithText("Sync queue").performClick()
        waitFor("POST api/notifications/mark-all-read")
        compose.onNodeWithText("1 pending").assertExists()
    }

    @Test fun retryDrainsThePendingWriteOnceOnline() {
        queueAWriteOffline()
        // Counts every work entry ever enqueued under the sync drain's unique name.
        val drains = { WorkManager.getInstance(compose.activity).getWorkInfosForUniqueWork(SyncManager.WORK_NAME).get().size }
        val before = drains()
        compose.onNodeWithText("Retry now").performClick()
        // Retry must enqueue exactly one more drain.
        eventually { drains() == before + 1 }
        goOnline()
        waitFor("Nothing waiting to sync")
        // Exactly one POST shows the write was sent once, not once per drain.
        assertEquals(1, backend.calls.count { it.method == "POST" && it.path == "api/notifications/mark-all-read" })
    }

    @Test fun retryingWhileTheServerIsUnreachableKeepsTheWriteWithItsError() {
        queueAWriteOffline()
        // Stopped before retrying, so the drain released by goOnline fails and records its
        // attempt.
        backend.stop()
        compose.onNodeWithText("Retry now").performClick()
        goOnline()
        waitFor("Attempt 1 failed")
        compose.onNodeWithText("1 pending").assertExists()
    }
}
