/*
 * Exercises the data layer against an in-memory Room database, built anew for each test and closed
 * afterwards, so every test starts with empty tables and no file on disk. The tests drive the real
 * DAOs: a sync-conflict row goes through upsert, the pending queries, resolve and delete;
 * SyncManager writes a sync-queue row that peek returns; the NFPA template seed runs twice; and
 * the commission and template lists are checked for the range and order their queries return.
 */
package com.torvanix.app.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.Gson
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.data.local.entity.CommissionEntity
import com.torvanix.app.data.local.entity.InspectionTemplateEntity
import com.torvanix.app.data.local.entity.SyncConflictEntity
import com.torvanix.app.data.local.seed.NfpaTemplates
import com.torvanix.app.data.sync.SyncManager
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(HostRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test method, so each test gets its own in-memory
     * database and nothing carries over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, TorvanixDatabase::class.java).build()

    @After fun close() = db.close()

    @Test fun roomRoundTripThroughRealDaos() = runBlocking {
        val dao = db.syncConflictDao()
        // The row starts with status "pending", so observePending returns it; the later resolve
        // call moves it out of that set.
        val row = SyncConflictEntity("c1", "work_order", "7", "{}", "{\"x\":1}", 1L, 2L, "pending", null, null)
        dao.upsert(row)
        assertEquals(listOf(row), dao.observePending().first())
        // After resolve with "kept_local", the pending count drops to zero while findById still
        // returns the row with its new status, so resolving keeps the row rather than removing it.
        dao.resolve("c1", "kept_local", 3L, 9)
        assertEquals(0, dao.observePendingCount().first())
        assertEquals("kept_local", dao.findById("c1")?.resolution_status)
        dao.delete("c1")
        assertNull(dao.findById("c1"))
    }

    @Test fun enqueueWritesAQueueRowThatPeekReturns() = runBlocking {
        // Initialises WorkManager for this test with an executor that runs each task inline on the
        // calling thread.
        WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        val manager = SyncManager(context, db.syncQueueDao(), Gson())
        manager.enqueue("api/push-token", "POST", mapOf("token" to "abc"), "push_token", null)
        val rows = db.syncQueueDao().peek(10)
        assertEquals(1, rows.size)
        assertEquals("api/push-token", rows[0].endpoint)
        // The map body is stored as Gson-serialised JSON, so mapOf("token" to "abc") comes back as
        // exactly {"token":"abc"}.
        assertEquals("{\"token\":\"abc\"}", rows[0].body_json)
        // The caller passes no idempotency key, yet the stored row has a non-blank one.
        assertTrue(rows[0].idempotency_key.isNotBlank())
        manager.clearQueue()
        assertEquals(0, db.syncQueueDao().peek(10).size)
    }

    @Test fun nfpaSeedFillsAnEmptyDatabaseOnceOnly() = runBlocking {
        val dao = db.inspectionTemplateDao()
        NfpaTemplates.seedIfEmpty(dao)
        val seeded = dao.count()
        assertTrue(seeded > 0)
        val before = dao.observeAll().first()
        // The second seed sees a non-empty table, so both the count and the full contents must be
        // unchanged.
        NfpaTemplates.seedIfEmpty(dao)
        assertEquals(seeded, dao.count())
        assertEquals(before, dao.observeAll().first())
    }

    @Test fun listsKeepTheRangeAndOrderTheirDaosDeclare() = runBlocking {
        fun row(id: String, start: String, end: String) =
            CommissionEntity(id, null, 1, 7, start, end, "sale", 0.0, 0.0, 0.0, "earned", null, null, null, "SYNCED", 0L)
        val dao = db.commissionDao()
        dao.upsertAll(listOf(row("jan", "2024-01-01", "2024-01-31"), row("feb", "2024-02-01", "2024-02-29"), row("dec", "2023-12-01", "2023-12-31")))
        // Worked example: the window 2024-01-01 to 2024-03-31 keeps jan and feb and drops dec,
        // which falls in 2023; the expected order puts feb before jan, so later periods come
        // first.
        assertEquals(listOf("feb", "jan"), dao.observeForPeriod(1, "2024-01-01", "2024-03-31").first().map { it.id })

        // Templates: the generic one first, then by equipment type.
        fun tpl(id: String, name: String, type: String) = InspectionTemplateEntity(id, id, name, type, "NFPA 10", null, null, "[]")
        val templates = db.inspectionTemplateDao()
        templates.upsertAll(listOf(tpl("s", "A sprinklers", "sprinkler"), tpl("e", "B extinguishers", "extinguisher"), tpl("g", "Z generic", "all")))
        // The names run against the expected order: "Z generic" would sort last by name and "A
        // sprinklers" first, so this order can only come from the equipment type.
        assertEquals(listOf("g", "e", "s"), templates.observeAll().first().map { it.id })
    }
}
