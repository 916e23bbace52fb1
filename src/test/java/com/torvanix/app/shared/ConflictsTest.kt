/*
 * Seeds one pending sync conflict straight into Room, opens it from the admin's Conflicts screen,
 * and checks the field diff. It then resolves the conflict with the server copy, or cancels and
 * leaves it pending. Both tests share the openConflict setup and read the stored row back to check
 * its resolution state.
 */
package com.torvanix.app.shared

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torvanix.app.data.local.entity.SyncConflictEntity
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConflictsTest : BackendTest() {
    /**
     * Lazy, so the database is only fetched when a test first touches it, after the app has
     * started.
     */
    private val db by lazy { appDatabase() }

    /** Signs the admin in with one pending conflict as the sync worker leaves it after a 409, and opens it. */
    private fun openConflict() {
        signIn("admin@torvanix.test", "platform1")
        waitFor("Platform Admin")
        runBlocking {
            // The two JSON copies differ in status and due_date but share notes. The detected time
            // is five minutes back, which the list shows as "Detected 5m ago".
            db.syncConflictDao().upsert(
                SyncConflictEntity(
                    "c-7", "work_order", "7", """{"status":"completed","due_date":"2025-03-01","notes":"Gauge replaced"}""",
                    """{"status":"cancelled","due_date":"2025-03-08","notes":"Gauge replaced"}""", System.currentTimeMillis() - 5 * 60_000,
                    System.currentTimeMillis(), "pending", null, null,
                )
            )
        }
        compose.onNodeWithText("Conflicts").performClick()
        waitFor("work order #7")
        compose.onNodeWithText("Detected 5m ago").assertExists()
        compose.onNodeWithText("work order #7").performClick()
        waitFor("Fields that differ:")
        compose.onNodeWithText("Yours: completed").assertExists()
        compose.onNodeWithText("Server: cancelled").assertExists()
        compose.onNodeWithText("Due Date").assertExists()
        // Notes are equal on both sides, so the diff leaves them out.
        compose.onNodeWithText("Notes").assertDoesNotExist()
    }

    @Test fun choosingTheServerCopyResolvesTheConflict() {
        openConflict()
        compose.onNodeWithText("Use Server").performClick()
        waitFor("No conflicts")
        // 105 is the same user id the admin's preference row is read under in SettingsTest, so the
        // resolution records who chose it.
        val row = runBlocking { db.syncConflictDao().findById("c-7")!! }
        assertEquals(listOf("resolved_server", 105), listOf(row.resolution_status, row.resolved_by))
    }

    @Test fun cancellingTheDialogLeavesTheConflictPending() {
        openConflict()
        // Cancel only closes the dialog. The row must stay pending and the conflict stays listed.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("work order #7").assertExists()
        assertEquals("pending", runBlocking { db.syncConflictDao().findById("c-7")!! }.resolution_status)
    }
}
