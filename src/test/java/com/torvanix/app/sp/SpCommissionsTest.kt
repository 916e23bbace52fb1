package com.torvanix.app.sp

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.torvanix.app.data.local.entity.CommissionRuleEntity
import com.torvanix.host.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpCommissionsTest : SpTest() {

    /**
     * The server's rules are pulled as the screen opens and listed with the one already on the device; the summary has
     * no server route, so the screen says none is available.
     */
    @Test fun rulesAreListedAndTheMissingSummaryIsSaidSo() {
        signInOwner()
        room { commissionRuleDao().upsertAll(listOf(CommissionRuleEntity("r2", 2, 11, 101, "flat_per_job", 25.0, true, "SYNCED", 1L))) }
        openFromMore("Commissions")
        waitFor("Rules (3)")
        compose.onNodeWithText("percentage · 5.0").assertExists()
        compose.onNodeWithText("flat · 25.0").assertExists()
        compose.onAllNodesWithText("All employees").assertCountEquals(2)
        compose.onNodeWithText("Employee 101 · Override").assertExists()
        compose.onNodeWithText("No commission summary is available.").assertExists()
    }
}
