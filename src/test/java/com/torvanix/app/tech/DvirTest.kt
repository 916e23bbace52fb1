/*
 * Technician tests for the pre-trip vehicle inspection report. startPreTrip opens the first
 * truck's pre-trip checklist. The main test marks items, records one unsafe major defect with
 * notes and two photos, removes one photo and submits. It then checks the posted body and the
 * uploads. The other test shows that submitting with nothing marked is refused before any post.
 */
package com.torvanix.app.tech

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.torvanix.host.HostRunner
import com.torvanix.host.backend.techUploads
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DvirTest : TechTest() {

    private fun startPreTrip() {
        signInAsTech()
        click("DVIR")
        waitFor("Service Truck 12")
        // Index 0 picks the first Pre-trip entry when several are listed.
        compose.onAllNodesWithText("Pre-trip")[0].performClick()
        waitFor("Service brakes")
    }

    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anUnsafeDefectWithNotesAndAPhotoIsSubmitted() {
        startPreTrip()
        // Checklist buttons are picked by index, so the order of the items decides which item each
        // OK or Defective click marks. Reordering the checklist changes what this test sets.
        compose.onAllNodesWithText("OK")[1].performClick()
        tap("Clear")
        compose.onAllNodesWithText("OK")[0].performClick()
        // The third Defective button marks the head lights, as the posted body below confirms.
        compose.onAllNodesWithText("Defective")[2].performClick()
        tap("Major")
        tap("Unsafe to operate")
        compose.onNodeWithText("Defect notes").performScrollTo().performTextInput("Low beam out")
        // Each pass adds a photo and waits for the count to reach n + 1, so two photos are
        // attached before one is removed.
        repeat(2) { n ->
            tap("Photo")
            takePhoto()
            waitFor("${n + 1} photo(s) attached")
        }
        tap("Remove photo 1")
        waitFor("1 photo(s) attached")
        compose.onNodeWithText("Driver signature (full name)").performScrollTo().performTextInput("Terry Tech")
        tap("Submit DVIR")
        waitFor("DVIR submitted")
        waitFor("Overall: Out Of Service")
        val sent = awaitCall("POST", "api/dvir").body
        // Only marked items are sent: the service brakes were marked, the parking brakes were not.
        assertTrue(sent.contains("\"item_id\":\"brakes_service\"") && !sent.contains("brakes_parking"))
        assertTrue(sent.contains("\"item_id\":\"lights_head\",\"status\":\"defective\",\"severity\":\"major\",\"unsafe\":true,\"notes\":\"Low beam out\""))
        val uploads = backend.techUploads.values.filter { it.key.startsWith("dvir-") }
        // Both photos were uploaded, including the one removed later, yet the body refers to only
        // one of their keys.
        assertTrue(uploads.size == 2 && uploads.all { it.received && it.receivedType == "image/jpeg" })
        assertTrue(uploads.count { sent.contains(it.key) } == 1)
    }

    @Test fun submittingWithNothingMarkedIsRefused() {
        startPreTrip()
        // Scrolling first brings the button on screen so the click reaches it.
        compose.onNodeWithText("Submit DVIR").performScrollTo()
        click("Submit DVIR")
        waitFor("Mark at least one checklist item before submitting.")
        assertTrue(backend.calls.none { it.method == "POST" && it.path == "api/dvir" })
    }
}
