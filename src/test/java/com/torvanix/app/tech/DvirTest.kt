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
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DvirTest : TechTest() {

    private fun startPreTrip() {
        signInAsTech()
        click("DVIR")
        waitFor("Service Truck 12")
        compose.onAllNodesWithText("Pre-trip")[0].performClick()
        waitFor("Service brakes")
    }

    @Test fun aPreTripWithADefectPhotoIsSubmitted() {
        startPreTrip()
        compose.onAllNodesWithText("OK")[0].performClick()
        compose.onAllNodesWithText("Defective")[2].performClick()
        click("Photo")
        click("Capture")
        waitFor("1 photo(s) attached")
        compose.onNodeWithText("Driver signature (full name)").performScrollTo().performTextInput("Terry Tech")
        compose.onNodeWithText("Submit DVIR").performScrollTo()
        click("Submit DVIR")
        waitFor("DVIR submitted")
        waitFor("Overall: Defects Noted")
        val sent = awaitCall("POST", "api/dvir").body
        assertTrue(sent.contains("\"item_id\":\"brakes_service\"") && sent.contains("\"status\":\"defective\""))
        val upload = backend.techUploads.values.single { it.key.startsWith("dvir-") }
        assertTrue(upload.received && upload.size > 0 && upload.receivedType == "image/jpeg")
        assertTrue(sent.contains(upload.key))
    }

    @Test fun submittingWithNothingMarkedIsRefused() {
        startPreTrip()
        compose.onNodeWithText("Submit DVIR").performScrollTo()
        click("Submit DVIR")
        waitFor("Mark at least one checklist item before submitting.")
        assertTrue(backend.calls.none { it.method == "POST" && it.path == "api/dvir" })
    }
}
