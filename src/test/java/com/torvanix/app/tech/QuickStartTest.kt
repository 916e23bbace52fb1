/*
 * Technician tests for Quick Start. Picking a type and a customer and then starting creates the
 * inspection on the server and opens its workspace, which fetches the route graph. Starting with
 * no type picked shows a prompt and posts nothing.
 */
package com.torvanix.app.tech

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.torvanix.host.HostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuickStartTest : TechTest() {

    @Test fun pickingACustomerStartsAnInspectionInTheWorkspace() {
        signInAsTech()
        click("Quick Start inspection")
        click("Fire Alarm Inspection (NFPA 72)")
        // Typing part of the name filters the customer list down to the match clicked next.
        compose.onNodeWithText("Customer").performTextInput("River")
        click("Riverside Medical Center")
        waitFor("Riverside main building")
        waitFor("Main FACP")
        compose.onNodeWithText("Start inspection").performScrollTo().performClick()
        waitFor("Riverside main building · Fire alarm")
        val created = awaitCall("POST", "api/inspections")
        // The created inspection carries both the chosen customer and the service address shown
        // after picking it.
        assertTrue(created.body.contains("\"customer_id\":\"cus-101\"") && created.body.contains("\"service_address_id\":\"501\""))
        // The workspace then fetches the route graph of the newly created inspection.
        awaitCall("GET", "api/inspections/3101/route-graph")
    }

    @Test fun startingWithoutATypeAsksForOne() {
        signInAsTech()
        click("Quick Start inspection")
        click("Start inspection")
        waitFor("Pick an inspection type")
        assertTrue(backend.calls.none { it.method == "POST" && it.path == "api/inspections" })
    }
}
