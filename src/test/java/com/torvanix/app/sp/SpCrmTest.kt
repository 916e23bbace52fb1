/*
 * Exercises the service provider owner's CRM screen. Adding an opportunity saves a local row with
 * no server id and queues a POST linked to it. Logging activity on an unsynced opportunity stays
 * on the device. Moving a pulled server opportunity's stage updates its row and queues a request
 * under its server id. Each test signs in as the owner and reads Room and the sync queue through
 * SpTest helpers.
 */
package com.torvanix.app.sp

import androidx.compose.ui.test.onNodeWithText
import com.torvanix.app.data.local.entity.CrmOpportunityEntity
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpCrmTest : SpTest() {

    @Test fun newOpportunityIsSavedQueuedAndListed() {
        signInOwner()
        openFromMore("CRM")
        type("Prospect name", "Harbor Plaza")
        type("Company", "Harbor Plaza LLC")
        type("Estimated value", "12500")
        type("Probability %", "40")
        click("Add opportunity")
        // The list line joins company, value with two decimals and probability, so "12500" and
        // "40" show as "$12500.00 · 40%".
        waitFor("Harbor Plaza LLC · $12500.00 · 40%")
        // Pulled opportunities carry server ids, so the one with none is the row just added.
        val row = room { crmOpportunityDao().observeAll(11).first() }.single { it.server_id == null }
        // No stage was entered, so the new opportunity starts as "lead".
        assertEquals("lead" to 12500.0, row.stage to row.estimated_value)
        val post = queued("api/crm/opportunities").single()
        // The queued POST points back to the local row, linking the two.
        assertEquals(row.id, post.entity_local_id)
        assertTrue(post.body_json.contains("\"prospect_name\":\"Harbor Plaza\""))
    }

    /** The opportunity has no server id yet: its activity shows under it but is not queued. */
    @Test fun activityOnAnUnsyncedOpportunityStaysOnTheDevice() {
        signInOwner()
        // A seeded opportunity with no server id, so no server route exists to post its activity
        // to.
        room { crmOpportunityDao().upsert(opportunity("o1", serverId = null)) }
        openFromMore("CRM", lastPulled = "Cedar Ridge School")
        click("Maple Court")
        type("Activity type", "call")
        type("Note", "Asked for a quote")
        click("Log activity")
        waitFor("Activities (1)")
        compose.onNodeWithText("Asked for a quote").assertExists()
        assertEquals(1, room { crmActivityDao().observeForOpportunity("o1").first() }.size)
        // The activity was saved (checked above) yet nothing was queued for it.
        assertTrue(room { syncQueueDao().peek(50) }.none { it.entity_type == "crm_activity" })
    }

    /** The server's pipeline is pulled when the screen opens; its opportunity moves stage through the queue. */
    @Test fun serverOpportunityMovesStageThroughTheQueue() {
        signInOwner()
        // No opportunity is seeded here. "Bayside Storage" comes from the server pull as row
        // "srv-41".
        openFromMore("CRM", lastPulled = "Cedar Ridge School")
        click("Bayside Storage")
        type("New stage", "proposal")
        click("Move stage")
        waitFor("Bayside Storage · proposal")
        assertEquals("proposal", room { crmOpportunityDao().findById("srv-41") }!!.stage)
        // The local id "srv-41" and the queued path both carry the server id 41.
        assertTrue(queued("api/crm/opportunities/41").single().body_json.contains("\"stage\":\"proposal\""))
    }

    /**
     * Builds a "lead" opportunity for owner 11 named "Maple Court", marked SYNCED. A null serverId
     * means the server has not numbered it.
     */
    private fun opportunity(id: String, serverId: Int?) = CrmOpportunityEntity(
        id, serverId, 11, "Maple Court", "Maple LLC", null, null, "referral", "lead", 8000.0, 25,
        null, null, null, "SYNCED", 1L,
    )
}
