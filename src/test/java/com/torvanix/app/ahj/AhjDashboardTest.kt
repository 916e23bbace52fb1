/*
 * Signs in through the AHJ test base and checks the inspector dashboard's figures, a Refresh that
 * fetches again, and back navigation. It also checks that a chief whose department has no server
 * records still gets a dashboard with placeholder figures. card() asserts that one node carries
 * both the title and the value text.
 */
package com.torvanix.app.ahj

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.torvanix.host.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AhjDashboardTest : AhjTest() {

    private fun card(title: String, value: String) = compose.onNode(hasText(title) and hasText(value)).assertExists()

    @Test fun inspectorLandsOnTheDashboardWithTheDepartmentsFigures() {
        signInAsInspector()
        waitFor("Riverton Fire Department · AHJ Inspector")
        waitFor("Keystone Sprinkler sent a sprinkler report for Harbor Lofts")
        // Counted on the device from the department's submissions, buildings and cases, pulled from the server.
        eventually { listOf("Pending Submissions" to "1", "Enforcement" to "2", "Overdue Inspections" to "1")
            .all { (title, value) -> compose.onAllNodes(hasText(title) and hasText(value)).fetchSemanticsNodes().isNotEmpty() } }
        // The Buildings count of 4 is found on the same node as its title.
        card("Buildings", "4")
        card("Open Deficiencies", "1 LS · 1 C")
        card("On Duty", "3")
        // The On Duty card is matched twice, once for its count and once for its shift text.
        card("On Duty", "24/48 · B shift")

        compose.onNodeWithContentDescription("Refresh").performClick()
        // Exactly two dashboard calls are expected: one at load and one from Refresh.
        eventually { backend.calls.count { it.path == "api/ahj/dashboard" } == 2 }
    }

    @Test fun backFromAnotherTabReturnsToTheDashboard() {
        signInAsInspector()
        tab("Buildings")
        tab("Schedule")
        // Back from the second tab skips the first tab and returns to the dashboard.
        back()
        waitFor("Pending Submissions")
    }

    @Test fun chiefOfADepartmentTheServerHasNoRecordsForStillGetsTheDashboard() {
        signInAsLakesideChief()
        waitFor("Lakeside Fire District · Fire Chief")
        // The dashboard call fails (404), so the server's figures fall back and the local counts stay.
        eventually { backend.calls.any { it.path == "api/ahj/dashboard" } }
        // The failed dashboard call leaves the sync label unset.
        waitFor("Not yet synced")
        // The Buildings count shows a dash, not zero, when the server's figure is missing.
        card("Buildings", "—")
        // The deficiency counts are computed locally, so they show zeros rather than a dash.
        card("Open Deficiencies", "0 LS · 0 C")
        card("Pending Submissions", "0")
        waitFor("No recent activity.")
    }
}
