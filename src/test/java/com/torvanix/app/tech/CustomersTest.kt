package com.torvanix.app.tech

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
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
        val stored = db { equipmentDao().getEquipmentByCustomerSync("cus-102") }
        assertEquals(listOf("Fire Extinguisher"), stored.map { it.type })
        awaitCall("GET", "api/equipment")
    }

    @Test fun aSearchWithNoMatchSaysSo() {
        signInAsTech()
        click("Customers")
        waitFor("Riverside Medical Center")
        compose.onNodeWithText("Search").performTextInput("zzz")
        waitFor("No matches")
        waitFor("Try a different search.")
    }
}
