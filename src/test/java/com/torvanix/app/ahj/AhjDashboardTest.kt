package com.torvanix.app.ahj

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.torvanix.host.HostRunner
import com.torvanix.host.backend.StandInBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AhjDashboardTest : AhjTest() {

    private fun card(title: String, value: String) = compose.onNode(hasText(title) and hasText(value)).assertExists()

    @Test fun inspectorLandsOnTheDashboardWithTheDepartmentsFigures() {
        room {
            ahjSubmissionDao().upsertAll(listOf(submission("s1", 501, "new"), submission("s2", 502, "new"), submission("s3", 503, "approved")))
            ahjBuildingDetailDao().upsertAll(listOf(building(1201, "assembly", "compliant", "City of Riverton"), building(1202, "residential", "overdue", "Harbor Lofts LLC")))
        }
        signInAsInspector()
        waitFor("Riverton Fire Department · AHJ Inspector")
        waitFor("Keystone Sprinkler sent a sprinkler report for Harbor Lofts")
        card("Pending Submissions", "2")
        card("Buildings", "4")
        card("Open Deficiencies", "1 LS · 1 C")
        card("On Duty", "3")
        card("On Duty", "24/48 · B shift")
        card("Overdue Inspections", "1")

        compose.onNodeWithContentDescription("Refresh").performClick()
        eventually { backend.calls.count { it.path == "api/ahj/dashboard" } == 2 }
    }

    @Test fun chiefOfADepartmentTheServerHasNoRecordsForStillGetsTheDashboard() {
        backend.users.add(StandInBackend.User("108", "chief@lakeside.test", "firecode2", "fire_chief", 22, "Cole Chief", "Lakeside Fire District"))
        signIn("chief@lakeside.test", "firecode2")
        waitFor("Lakeside Fire District · Fire Chief")
        // The dashboard call fails (404), so the server's figures fall back and the local counts stay.
        waitFor("Last synced")
        card("Buildings", "—")
        card("Open Deficiencies", "0 LS · 0 C")
        card("Pending Submissions", "0")
        waitFor("No recent activity.")
    }
}
