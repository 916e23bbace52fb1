package com.torvanix.app.ahj

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubmissionsAndBuildingsTest : AhjTest() {

    @Test fun inspectorApprovesASubmissionTheServerListsFromTheInbox() {
        signInAsInspector()
        tap("Pending Submissions")
        waitFor("Keystone Sprinkler · sprinkler")
        inDialog(open = { tap("Harbor Lofts") }) {
            input("Notes", "Flow test witnessed on site")
            click("Approve")
        }

        eventually { room { ahjSubmissionDao().findById("srv-513") }!!.status == "approved" }
        val row = room { ahjSubmissionDao().findById("srv-513") }!!
        assertEquals("Flow test witnessed on site", row.review_notes)
        assertEquals("PENDING", row.sync_status)
        eventually { sentThroughOutbox("PUT", "api/ahj/submissions/513/review") }
    }

    @Test fun aFilterWithNoMatchingSubmissionsSaysSo() {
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
        // 1204 is known only to the server; 1202's pulled status joins its stored details in one row.
        waitFor("Building #1204")
        assertEquals(1, room { ahjBuildingDetailDao().observeAll(21).first() }.count { it.building_id == 1202 })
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
