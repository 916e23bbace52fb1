package com.torvanix.app.ahj

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torvanix.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubmissionsAndBuildingsTest : AhjTest() {

    @Test fun inspectorApprovesASubmissionFromTheInbox() {
        room { ahjSubmissionDao().upsertAll(listOf(submission("s1", 501, "new"))) }
        signInAsInspector()
        tap("Pending Submissions")
        waitFor("Keystone Sprinkler · sprinkler")
        inDialog(open = { tap("Harbor Lofts") }) {
            input("Notes", "Flow test witnessed on site")
            click("Approve")
        }

        waitFor("Approved")
        val row = room { ahjSubmissionDao().findById("s1") }!!
        assertEquals("approved", row.status)
        assertEquals("Flow test witnessed on site", row.review_notes)
        assertEquals("PENDING", row.sync_status)
        eventually { sentThroughOutbox("PUT", "api/ahj/submissions/501/review") }
    }

    @Test fun aFilterWithNoMatchingSubmissionsSaysSo() {
        room { ahjSubmissionDao().upsertAll(listOf(submission("s1", 501, "new"))) }
        signInAsInspector()
        tap("Pending Submissions")
        waitFor("Harbor Lofts")
        tap("Flagged")
        waitFor("No submissions in this view.")
        assertTrue(!shown("Harbor Lofts"))
    }

    @Test fun buildingsListFiltersByComplianceAndOpensTheDetail() {
        room {
            ahjBuildingDetailDao().upsertAll(listOf(
                building(1201, "assembly", "compliant", "City of Riverton"),
                building(1202, "residential", "overdue", "Harbor Lofts LLC"),
            ))
        }
        signInAsInspector()
        tab("Buildings")
        waitFor("Building #1201 · assembly")
        compose.onAllNodesWithText("Overdue")[0].performClick()
        eventually { !shown("Building #1201") }
        tap("Building #1202 · residential")

        waitFor("Building 1202")
        compose.onNodeWithText("Harbor Lofts LLC").assertExists()
        compose.onNodeWithText("Type II-B").assertExists()
        compose.onNodeWithText("View pre-plan").assertExists()
    }

    @Test fun aComplianceFilterNoBuildingMatchesListsNone() {
        room { ahjBuildingDetailDao().upsertAll(listOf(building(1201, "assembly", "compliant", "City of Riverton"))) }
        signInAsInspector()
        tab("Buildings")
        waitFor("Building #1201 · assembly")
        tap("Expired")
        eventually { !shown("Building #1201") }
    }
}
