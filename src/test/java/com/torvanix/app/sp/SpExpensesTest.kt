/*
 * Logs an expense as the service provider owner beside the server's pulled expenses. The test
 * checks that the local row belongs to the owner, keeps the receipt path pending upload, and is
 * queued as a POST carrying the description and receipt path.
 */
package com.torvanix.app.sp

import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpExpensesTest : SpTest() {

    /** Logged for the signed-in owner beside the server's expenses; its receipt photo waits to be uploaded. */
    @Test fun expenseIsSavedForTheOwnerQueuedAndListed() {
        signInOwner()
        openFromMore("Expenses")
        // Waiting for the pulled server expense first means the new one is added after the pull
        // has landed.
        waitFor("tools · $129.00")
        type("Category", "fuel")
        type("Amount", "62.40")
        type("Description", "Truck 4 fill-up")
        type("Receipt photo path", "/receipts/fuel-1.jpg")
        click("Log expense")
        waitFor("fuel · $62.40")
        // The server expense has an id, so the single row without one is the new one.
        val expense = room { expenseDao().observeAll(11).first() }.single { it.server_id == null }
        // 102 is the signed-in owner's employee id, and the photo is only recorded locally as
        // PENDING.
        assertEquals(Triple(102, "/receipts/fuel-1.jpg", "PENDING"), Triple(expense.employee_id, expense.receipt_local_path, expense.upload_status))
        val body = queued("api/expenses").single().body_json
        assertTrue(body.contains("\"description\":\"Truck 4 fill-up\"") && body.contains("\"receipt_local_path\":\"/receipts/fuel-1.jpg\""))
    }
}
