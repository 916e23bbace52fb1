/*
 * Covers the owner's Proposals screen. A draft built from line items is saved to Room and queued
 * for creation. Sending behaves differently for a draft with no server id and for a proposal
 * pulled from the server. The line helper adds one line per call through the form, and the tests
 * read totals and statuses back from Room and the sync queue.
 */
package com.torvanix.app.sp

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpProposalsTest : SpTest() {

    /** The draft is totalled from its lines; sending it before it has synced changes only the Room row. */
    @Test fun draftIsTotalledQueuedAndSentLocallyBeforeItSyncs() {
        signInOwner()
        openFromMore("Proposals")
        click("New proposal")
        type("Title", "Sprinkler head replacement")
        type("Customer ID", "c-7")
        // 2 × 50 = 100 and 1 × 20 = 20, so the draft totals 120.00, as shown and stored below.
        line("Upright head", "2", "50")
        line("Labor hour", "1", "20")
        click("Save draft")
        waitFor("Customer c-7 · Total $120.00")
        assertTrue(queued("api/proposals").single().body_json.contains("\"description\":\"Upright head\""))
        // The draft is the only proposal without a server id, which separates it from the pulled
        // ones.
        val proposal = room { proposalDao().observeAll(11).first() }.single { it.server_id == null }
        assertEquals(120.0, proposal.total_amount, 0.0)
        // Each line keeps its own total, listed in the order the lines were added.
        assertEquals(listOf(100.0, 20.0), room { proposalLineItemDao().observeForProposal(proposal.id).first() }.map { it.total })

        compose.onAllNodesWithText("Send")[0].performScrollTo().performClick() // the newest, the draft, comes first
        // The status is polled in Room because the send completes after the click has returned.
        waitForRoom { proposalDao().findById(proposal.id)?.status == "sent" }
        // Without a server id there is nothing on the server to send yet, so no proposal_send row
        // is queued.
        assertTrue(room { syncQueueDao().peek(50) }.none { it.entity_type == "proposal_send" })
    }

    /** The server's proposals are pulled when the screen opens; one of them is sent through the queue. */
    @Test fun serverProposalIsSentThroughTheQueue() {
        signInOwner()
        openFromMore("Proposals")
        waitFor("Customer cus-101 · Total $900.00")
        // The plain click requires exactly one Send node, which holds here because no draft exists
        // in this test.
        click("Send")
        waitForRoom { proposalDao().findById("srv-77")?.status == "sent" }
        // The queue row is keyed by the local id srv-77, while its endpoint uses the server id 77.
        assertEquals("srv-77", queued("api/proposals/77/send").single().entity_local_id)
    }

    private fun line(description: String, quantity: String, price: String) {
        type("Description", description)
        type("Quantity", quantity)
        type("Unit price", price)
        click("Add line")
    }
}
