package com.torvanix.app.sp

import androidx.compose.ui.test.onNodeWithText
import com.torvanix.app.data.local.entity.CommissionRuleEntity
import com.torvanix.host.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpCommissionsTest : SpTest() {

    /** The rules come from Room; the summary has no server route, so the screen says none is available. */
    @Test fun rulesAreListedAndTheMissingSummaryIsSaidSo() {
        signInOwner()
        room {
            commissionRuleDao().upsertAll(
                listOf(
                    CommissionRuleEntity("r1", 1, 11, null, "percent_of_sale", 5.0, false, "SYNCED", 1L),
                    CommissionRuleEntity("r2", 2, 11, 101, "flat_per_job", 25.0, true, "SYNCED", 1L),
                )
            )
        }
        openFromMore("Commissions")
        waitFor("Rules (2)")
        compose.onNodeWithText("Employee 101 · Override").assertExists()
        compose.onNodeWithText("All employees").assertExists()
        compose.onNodeWithText("No commission summary is available.").assertExists()
    }
}
