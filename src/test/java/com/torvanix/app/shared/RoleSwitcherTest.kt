package com.torvanix.app.shared

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.domain.model.Role
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoleSwitcherTest : BackendTest() {
    private val db by lazy { appDatabase() }

    @Test fun aUserWithTwoWorkspacesPicksOneAndItIsRemembered() {
        signIn("multi@torvanix.test", "workspaces1")
        waitFor("Choose a workspace")
        compose.onNodeWithText("Customer Portal").assertExists()
        compose.onNodeWithText("Service Provider").performClick()
        waitFor("Service Provider Owner")
        eventually { runBlocking { db.userPreferencesDao().findForUser(107) }?.last_role == "sp_owner" }
        // After sign-in, Settings' "Switch role" opens the switcher again.
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Settings").performScrollTo().performClick()
        compose.onNodeWithText("Switch role").performScrollTo().performClick()
        waitFor("Choose a workspace")
        compose.onNodeWithText("Customer Portal").performClick()
        eventually { runBlocking { db.userPreferencesDao().findForUser(107) }?.last_role == "building_owner" }
        // The session itself is switched: the portal shows the building owner's portfolio (two buildings,
        // 81 % compliant), and Settings the new role.
        waitFor("81%")
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Settings").performScrollTo().performClick()
        waitFor("Building Owner")
    }

    /** A workspace the server no longer grants is refused: the switcher says so and the session keeps its role. */
    @Test fun aWorkspaceTheServerRefusesIsNotOpened() {
        signIn("multi@torvanix.test", "workspaces1")
        waitFor("Choose a workspace")
        backend.users.removeIf { it.id == "107" && it.role == "building_owner" }
        compose.onNodeWithText("Customer Portal").performClick()
        waitFor("does not hold the role building_owner")
        compose.onNodeWithText("Choose a workspace").assertExists()
        assertEquals(Role.SP_OWNER, TokenStore(compose.activity).readSession()!!.role)
    }
}
