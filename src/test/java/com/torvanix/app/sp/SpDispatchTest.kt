package com.torvanix.app.sp

import com.torvanix.app.data.local.entity.DispatchJobEntity
import com.torvanix.app.shared.pressBack
import com.torvanix.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpDispatchTest : SpTest() {

    /** The server's board is pulled when the screen opens; its job is assigned and moved through the queue. */
    @Test fun assigningAndMovingAServerJobIsQueued() {
        signInOwner()
        openFromMore("Dispatch", lastPulled = "Oakwood Apartments")
        click("Harbor Plaza")
        type("Technician ID", "101")
        click("Assign")
        waitFor("Priority high · Tech 101")
        val assigned = room { dispatchJobDao().findById("srv-301") }!!
        assertEquals(101 to "assigned", assigned.assigned_tech_id to assigned.status)
        assertEquals("{\"tech_id\":101}", queued("api/dispatch/jobs/301/assign").single().body_json)

        type("New status", "en_route")
        click("Move job")
        waitForRoom { dispatchJobDao().findById("srv-301")?.status == "en_route" }
        assertTrue(queued("api/dispatch/jobs/301/status").single().body_json.contains("en_route"))

        // Left and reopened before the queue runs: the board is pulled again (job 302 comes after 301 in it, so its new
        // copy marks the pull done) and the job keeps the device's unsynced change.
        val pulled = room { dispatchJobDao().findById("srv-302") }!!.local_updated_at
        pressBack()
        click("Dispatch")
        waitForRoom { dispatchJobDao().findById("srv-302")!!.local_updated_at > pulled }
        val kept = room { dispatchJobDao().findById("srv-301") }!!
        assertEquals(Triple(101, "en_route", "PENDING"), Triple(kept.assigned_tech_id, kept.status, kept.sync_status))
    }

    /** A job the server has not numbered yet is assigned on the device only. */
    @Test fun assigningAnUnsyncedJobStaysOnTheDevice() {
        signInOwner()
        room { dispatchJobDao().upsert(job("j2", serverId = null)) }
        openFromMore("Dispatch", lastPulled = "Oakwood Apartments")
        click("Bayside Storage")
        type("Technician ID", "101")
        click("Assign")
        waitFor("Priority high · Tech 101")
        assertTrue(room { syncQueueDao().peek(50) }.none { it.entity_type == "dispatch_assign" })
    }

    private fun job(id: String, serverId: Int?) = DispatchJobEntity(
        id, serverId, 11, null, "c-7", "Bayside Storage", "7 Bay Rd", null, null, "unassigned", "high",
        null, null, null, null, "SYNCED", 1L,
    )
}
