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

    /** Logged for the signed-in owner; with no receipt there is nothing to upload. */
    @Test fun expenseIsSavedForTheOwnerQueuedAndListed() {
        signInOwner()
        openFromMore("Expenses")
        type("Category", "fuel")
        type("Amount", "62.40")
        type("Description", "Truck 4 fill-up")
        click("Log expense")
        waitFor("fuel · $62.40")
        val expense = room { expenseDao().observeAll(11).first() }.single()
        assertEquals(102 to "SYNCED", expense.employee_id to expense.upload_status)
        assertTrue(queued("api/expenses").single().body_json.contains("\"description\":\"Truck 4 fill-up\""))
    }
}
