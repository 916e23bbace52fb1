package com.torvanix.app.tech

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.backend.StandInBackend
import kotlinx.coroutines.runBlocking

/** Signs the technician in and reads what the app wrote to its database. */
abstract class TechTest : BackendTest() {

    fun signInAsTech() {
        signInAs("technician")
        waitFor("Today's Jobs")
    }

    fun click(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    /** Waits until the stand-in has recorded a call to [path] and returns the last one. */
    fun awaitCall(method: String, path: String, timeoutMs: Long = 15_000): StandInBackend.Call {
        compose.waitUntil(timeoutMs) { backend.calls.any { it.method == method && it.path == path } }
        return backend.calls.last { it.method == method && it.path == path }
    }

    fun waitGone(text: String, timeoutMs: Long = 15_000) = compose.waitUntil(timeoutMs) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()
    }

    /**
     * The bodies of the writes the app queued for [endpoint]: rows still in the sync queue, and those
     * the sync worker has already replayed to the stand-in (the worker removes a row once delivered).
     */
    fun writes(method: String, endpoint: String): List<String> =
        (db { syncQueueDao().peek(50).filter { it.method == method && it.endpoint == endpoint }.map { it.body_json } } +
            backend.calls.filter { it.method == method && it.path == endpoint }.map { it.body }).distinct()

    fun awaitWrites(method: String, endpoint: String, count: Int = 1): List<String> {
        compose.waitUntil(15_000) { writes(method, endpoint).size >= count }
        return writes(method, endpoint)
    }

    /** Runs [block] on the app's database file through a second Room handle. */
    fun <T> db(block: suspend TorvanixDatabase.() -> T): T {
        val db = appDatabase()
        return try { runBlocking { db.block() } } finally { db.close() }
    }

    /** Polls the database until [check] holds. */
    fun awaitDb(timeoutMs: Long = 15_000, check: suspend TorvanixDatabase.() -> Boolean) =
        compose.waitUntil(timeoutMs) { db(check) }
}
