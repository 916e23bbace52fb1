/*
 * Technician tests for the customers list and detail, each checking the screen, the device
 * database and the calls made to the backend. Opening a customer stores its equipment locally.
 * Searching reaches customers that only the list's own fetch brings in. A customer created only on
 * the device is posted and then kept under the server's id alone.
 */
package com.torvanix.app.tech

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.torvanix.app.data.local.entity.CustomerEntity
import com.torvanix.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomersTest : TechTest() {

    @Test fun customerDetailLoadsItsEquipmentIntoTheDevice() {
        signInAsTech()
        click("Customers")
        click("Oakwood Apartments")
        waitFor("555-0102")
        waitFor("Equipment (1)")
        waitFor("Amerex · B500 · AM-5001")
        // Reads Room directly for cus-102, showing that the equipment was stored and not only
        // displayed.
        val stored = db { equipmentDao().getEquipmentByCustomerSync("cus-102") }
        assertEquals(listOf("Fire Extinguisher"), stored.map { it.type })
        // Confirms that the equipment shown came from a server fetch.
        awaitCall("GET", "api/equipment")
    }

    @Test fun theListFetchesTheTenantsCustomersToSearchAndSaysWhenNoneMatch() {
        signInAsTech()
        click("Customers")
        waitFor("Riverside Medical Center")
        // Harbor Plaza has no job today, so only the list's own fetch brings it to the device.
        compose.onNodeWithText("Search").performTextInput("555-0103")
        waitFor("Harbor Plaza Offices")
        awaitCall("GET", "api/customers")
        // performTextReplacement clears the earlier phone search instead of appending to it.
        compose.onNodeWithText("Search").performTextReplacement("zzz")
        waitFor("No matches")
        waitFor("Try a different search.")
    }

    @Test fun aCustomerSavedOnTheDeviceIsUploadedAndKeptOnlyUnderTheServersId() {
        signInAsTech()
        // The row goes straight into Room with a local id before the list opens, so the server has
        // no copy of it.
        db { customerDao().upsertCustomer(CustomerEntity(id = "loc-1", businessName = "Lakeside Depot")) }
        click("Customers")
        awaitCall("POST", "api/customers")
        // The local-id row disappears once the upload returns, and the next check shows exactly
        // one copy remains, so the row was replaced and not duplicated.
        awaitDb { customerDao().getCustomerById("loc-1") == null }
        assertEquals(1, db { customerDao().getAllCustomersSync() }.count { it.businessName == "Lakeside Depot" })
    }
}
