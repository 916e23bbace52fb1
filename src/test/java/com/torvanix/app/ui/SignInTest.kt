/*
 * Signs in through the login screen with fixed accounts the backend knows: a right password, a
 * wrong one, a two-step code, and signing out. The two-step test reads its code from
 * backend.outbox. Sign-out is checked three ways: Back finishes the activity, the stored session
 * is cleared, and the logout call reached the backend.
 */
package com.torvanix.app.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.shared.pressBack
import com.torvanix.host.HostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest : BackendTest() {

    @Test fun technicianSignsInToTheDashboard() {
        signIn("tech@torvanix.test", "fieldwork1")
        waitFor("Today's Jobs")
        compose.onNodeWithText("Terry Tech").assertExists()
    }

    @Test fun wrongPasswordShowsTheErrorAndStaysOnLogin() {
        signIn("tech@torvanix.test", "not-it")
        waitFor("Invalid email or password")
        compose.onNodeWithText("Sign in to Torvanix").assertExists()
    }

    @Test fun mfaUserSignsInWithTheIssuedCode() {
        signIn("mfa.tech@torvanix.test", "fieldwork2")
        waitFor("Two-step verification")
        // last() takes the newest message, the code issued for this sign-in.
        compose.onNodeWithText("Code").performTextInput(backend.outbox.last().code)
        compose.onNodeWithText("Verify").performClick()
        waitFor("Today's Jobs")
    }

    @Test fun signOutFromSettingsReturnsToLoginAndClearsTheSession() {
        signIn("tech@torvanix.test", "fieldwork1")
        waitFor("Today's Jobs")
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Settings").performClick()
        // performScrollTo brings Sign out into view before the click, which fails on a node off
        // screen.
        compose.onNodeWithText("Sign out").performScrollTo().performClick()
        waitFor("Sign in to Torvanix")
        // Login is the only screen left: Back leaves the app rather than showing the More menu.
        pressBack()
        assertTrue(compose.activity.isFinishing)
        // The session is cleared after the screen changes, so poll TokenStore instead of asserting
        // once.
        compose.waitUntil(5_000) { TokenStore(compose.activity).readSession() == null }
        assertTrue(backend.calls.any { it.path == "api/auth/logout" })
    }
}
