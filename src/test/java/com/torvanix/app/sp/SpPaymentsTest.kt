/*
 * Records payments from the owner's Payments screen and checks where they end up. Every payment
 * lands in Room for tenant 11, but it reaches the sync queue only when an invoice server id is
 * given. The record helper fills the form, and leaving out the server id is the only difference
 * between the two tests.
 */
package com.torvanix.app.sp

import androidx.compose.ui.test.onNodeWithTag
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpPaymentsTest : SpTest() {

    /** Listed with the server's payments, on a screen protected as confidential. */
    @Test fun paymentOnASyncedInvoiceIsSavedQueuedAndListed() {
        signInOwner()
        openFromMore("Payments")
        // Waiting for a pulled payment first makes sure the pull has finished, so the new row is
        // the only one without a server id.
        waitFor("Invoice srv-2002")
        compose.onNodeWithTag("disclosure-level:confidential").assertExists()
        record(invoice = "inv-local-5", serverId = "5")
        waitFor("$450.00 · check")
        // The new payment is picked out as the row with no server id, since the pulled rows carry
        // theirs.
        val payment = room { paymentDao().observeAll(11).first() }.single { it.server_id == null }
        assertEquals("inv-local-5" to 450.0, payment.invoice_local_id to payment.amount)
        // The server id typed as "5" is sent as the number 5, while Room keeps the local invoice
        // id.
        assertTrue(queued("api/payments").single().body_json.contains("\"invoice_id\":5"))
    }

    /** An invoice that has no server id yet: the payment is kept on the device and not queued. */
    @Test fun paymentOnAnUnsyncedInvoiceStaysOnTheDevice() {
        signInOwner()
        openFromMore("Payments")
        record(invoice = "inv-local-6", serverId = null)
        waitFor("$450.00 · check")
        assertEquals(1, room { paymentDao().observeAll(11).first() }.count { it.server_id == null })
        // Any payment row is checked for, not just one endpoint, because nothing for a payment
        // should be queued at all.
        assertTrue(room { syncQueueDao().peek(50) }.none { it.entity_type == "payment" })
    }

    private fun record(invoice: String, serverId: String?) {
        type("Invoice", invoice)
        // When null, the server-id field is never typed into and stays blank.
        serverId?.let { type("Invoice server ID", it) }
        type("Amount", "450")
        type("Method", "check")
        type("Check number", "1042")
        click("Record payment")
    }
}
