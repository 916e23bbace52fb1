/*
 * Exercises the owner's operations home and its bottom bar: the home tiles, the Field, Reports,
 * More and Home tabs, opening work orders listed on home, and the customers tab with its search.
 * Every test signs in first. Rows arrive only after the sync, so checks wait for "Last synced" or
 * a label before touching the screen. Starting a work order is checked on both ends: the queued
 * body and the Room row for tenant 11.
 */
package com.torvanix.app.sp

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The company's field records come from the tech stand-in (tenant 11): today 3 inspections, 4 work orders. */
@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpOperationsTest : SpTest() {

    /** Open inspections and active work (assigned / in progress / scheduled, not the completed one) are counted. */
    @Test fun operationsHomeCountsTheCompanysFieldRecords() {
        signInOwner()
        // Tiles are read only after the sync text appears, so the counts come from the pulled
        // records rather than an empty database.
        waitFor("Last synced")
        // Four work orders, one of them completed, leave three active ones, giving this 3.
        tile("Field activity", "3")
        tile("Inspections", "3")
        tile("Needs attention", "0")
    }

    @Test fun barTabsOpenFieldReportsAndMore() {
        signInOwner()
        click("Field")
        waitFor("Field Monitor")
        click("Reports")
        waitFor("Compliance Exceptions")
        click("More")
        waitFor("Operations More")
        click("Home")
        waitFor("Needs attention")
    }

    @Test fun ownersWorkOrderOpensFromHomeAndStartsThroughTheQueue() {
        signInOwner()
        // openWorkOrder scrolls the home list to the row first, since the row may be far below the
        // visible area.
        openWorkOrder("Quote sprinkler head replacement")
        waitFor("WO-4")
        click("Start")
        // The status change stays queued rather than sent, because SpTest's work manager never
        // meets its constraints.
        assertEquals("{\"status\":\"in_progress\"}", queued("api/work-orders/4").single().body_json)
        // The Room row for tenant 11 is updated as well, so the new status shows on the device
        // before any sync.
        assertEquals("in_progress", room { workOrderDao().observeAll(11).first() }.single { it.id == 4 }.status)
    }

    /** Another technician's work order, listed for the company, opens its detail: the owner's device fetches the company's. */
    @Test fun anotherTechniciansWorkOrderOpensItsDetail() {
        signInOwner()
        openWorkOrder("Replace failed smoke detector")
        waitFor("WO-1")
        // The note text comes only from the fetched detail, so seeing it shows that the owner's
        // device fetched another technician's order.
        waitFor("Bring the 12 ft ladder.")
    }

    @Test fun customerOpensFromTheCustomersTab() {
        signInOwner()
        click("Open")
        click("Harbor Plaza Offices")
        waitFor("Equipment (1)")
        compose.onNodeWithText("9 Harbor Way").assertExists()
    }

    @Test fun customerSearchWithoutMatchesSaysSo() {
        signInOwner()
        click("Open")
        waitFor("Harbor Plaza Offices")
        // The search runs only after the list has loaded, so "No matches" comes from filtering and
        // not from an empty list.
        type("Search", "zzz")
        waitFor("No matches")
    }

    /**
     * Asserts that the label's parent also holds a child with the value, so the label and its
     * count must sit in one container.
     */
    private fun tile(label: String, value: String) =
        compose.onNodeWithText(label).onParent().assert(hasAnyChild(hasText(value)))

    private fun openWorkOrder(scope: String) {
        waitFor("Last synced")
        // Scrolls the first scrollable node until a row containing the text is reached, because
        // rows well off screen may not exist as nodes yet. The substring match means the text need
        // only be part of the row.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(scope, substring = true))
        compose.onNodeWithText(scope, substring = true).performClick()
    }
}
