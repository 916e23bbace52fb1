package com.torvanix.app.shared

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.runBlocking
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
    }
}
