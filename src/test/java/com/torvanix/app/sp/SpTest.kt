package com.torvanix.app.sp

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.data.sync.SyncQueueEntity
import com.torvanix.app.ui.BackendTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.shadows.ShadowLooper

/**
 * Signs the SP owner in on a test WorkManager whose constraints are never met, so queued writes
 * stay in the sync queue for the checks; [db] opens the app's own database file.
 */
abstract class SpTest : BackendTest() {
    lateinit var db: TorvanixDatabase

    fun signInOwner() {
        useTestWorkManager()
        db = appDatabase()
        signInAs("sp_owner")
        waitFor("Service Provider Owner")
    }

    /**
     * Opens one of the SP modules from the operations More tab. With [lastPulled], waits for the last row that the
     * screen's server pull writes: rows pulled in above a row move it, and a click on it could land on another.
     */
    fun openFromMore(label: String, lastPulled: String? = null) {
        compose.onNodeWithText("More").performClick()
        click(label)
        lastPulled?.let { waitFor(it) }
    }

    fun type(label: String, text: String) = shown(label).performTextInput(text)

    fun click(text: String) = shown(text).performClick()

    /** The node with exactly this text, once Room's first answer has put it on screen, scrolled into view. */
    private fun shown(text: String): SemanticsNodeInteraction {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        val node = compose.onNodeWithText(text)
        val scrolls = compose.onAllNodes(hasText(text) and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()
        return if (scrolls) node.performScrollTo() else node
    }

    fun <T> room(block: suspend TorvanixDatabase.() -> T): T = runBlocking { db.block() }

    /** The sync-queue rows for [endpoint], once the app has queued one (the repository's last step). */
    fun queued(endpoint: String): List<SyncQueueEntity> {
        val rows = { room { syncQueueDao().peek(500) }.filter { it.endpoint == endpoint } }
        settle { rows().isNotEmpty() }
        return rows()
    }

    /** Waits until the app has written what [check] looks for. */
    fun waitForRoom(check: suspend TorvanixDatabase.() -> Boolean) = settle { runBlocking { db.check() } }

    /** Polls [done], running the main looper in between so the ViewModel's coroutines go on after Room answers. */
    private fun settle(done: () -> Boolean) = compose.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        done()
    }

    @After fun closeDb() {
        if (::db.isInitialized) db.close()
    }
}
