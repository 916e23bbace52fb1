/*
 * Signs in as the platform admin and steps through the bottom bar: Sync, Conflicts, then back to
 * Dashboard. Each step waits for that screen's title, and the admin's name is checked on the
 * dashboard.
 */
package com.torvanix.app.shared

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdminDashboardTest : BackendTest() {

    @Test fun thePlatformAdminLandsOnTheDashboardAndMovesThroughItsBar() {
        signIn("admin@torvanix.test", "platform1")
        waitFor("Platform Admin")
        compose.onNodeWithText("Ada Admin").assertExists()
        compose.onNodeWithText("Sync").performClick()
        waitFor("Sync Queue")
        compose.onNodeWithText("Conflicts").performClick()
        waitFor("Sync Conflicts")
        compose.onNodeWithText("Dashboard").performClick()
        waitFor("Platform Admin")
    }
}
