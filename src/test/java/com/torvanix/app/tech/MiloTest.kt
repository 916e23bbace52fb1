/*
 * Technician tests for the Milo assistant, which is opened from the More screen by its content
 * description. A sent message must carry the current screen, and both sides of the exchange are
 * stored as synced messages. A blank message sends nothing and stores nothing.
 */
package com.torvanix.app.tech

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** At the default w411dp Robolectric never settles an AlertDialog holding a text field, so this runs wider. */
@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w600dp-h1000dp")
class MiloTest : TechTest() {

    private fun openMilo() {
        signInAsTech()
        click("More")
        // Waiting for the More screen first ensures the request reports tech_more as the current
        // screen.
        waitFor("Work orders")
        compose.onNodeWithContentDescription("Ask Milo").performClick()
        waitFor("Milo")
    }

    @Test fun askingMiloSendsTheScreenAndKeepsTheConversation() {
        openMilo()
        compose.onNodeWithText("Message").performTextInput("Which work orders are open?")
        click("Send")
        // The reply text comes from the backend's chat response.
        waitFor("You have 2 open work orders")
        val call = awaitCall("POST", "api/milo/chat")
        assertTrue(call.body.contains("\"current_screen\":\"tech_more\""))
        val rows = db { miloMessageDao().observeAll().first() }
        assertEquals(listOf("user", "assistant"), rows.map { it.role })
        // Both the user's row and the assistant's row are marked synced after the round trip.
        assertTrue(rows.all { it.synced })
    }

    @Test fun aBlankMessageIsNotSent() {
        openMilo()
        click("Send")
        // waitForIdle lets any send that might have started finish, so the empty checks below mean
        // something.
        compose.waitForIdle()
        assertTrue(backend.calls.none { it.path == "api/milo/chat" })
        assertTrue(db { miloMessageDao().observeAll().first() }.isEmpty())
    }
}
