/*
 * Exercises the inspection workspace for Riverside Medical Center, inspection 3001, on a
 * 900dp-wide screen: answering checklist items, logging a deficiency, taking a photo, signing and
 * completing, changing the route order, and reviewing blockers. Every test opens the workspace
 * through openRiversideWorkspace, acts on visible text, then checks request bodies the backend
 * recorded through awaitCall. The photo test runs with native graphics so real pixels can be
 * decoded and compared.
 */
package com.torvanix.app.tech

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import com.torvanix.host.HostRunner
import com.torvanix.host.backend.techUploads
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.math.abs
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The workspace on a tablet-wide screen, where the route list and evidence rail sit inline. */
@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w900dp-h1400dp")
class WorkspaceTest : TechTest() {

    private fun openRiversideWorkspace() {
        signInAsTech()
        click("Riverside Medical Center")
        click("Start inspection workspace")
        waitFor("Panel shows normal, no trouble signals")
    }

    /**
     * Uses onAllNodesWithText with onFirst because onNodeWithText fails when the asset name
     * matches more than one node; Main FACP waits for its panel prompt, any other asset for the
     * control valve prompt.
     */
    private fun passFirstItemOf(asset: String) {
        compose.onAllNodesWithText(asset).onFirst().performClick()
        waitFor(if (asset == "Main FACP") "Panel shows normal" else "Control valve open")
        compose.onAllNodesWithText("Pass").onFirst().performClick()
        waitFor("1 answers")
    }

    private fun sign(name: String) {
        waitFor("Signer name")
        compose.onNodeWithText("Signer name").performTextInput(name)
        // The drawing pad sits under the Role field.
        compose.onNodeWithText("Role").performTouchInput {
            swipe(Offset(width * 0.2f, height + 60.dp.toPx()), Offset(width * 0.8f, height + 120.dp.toPx()), 300)
        }
        click("Submit")
    }

    @Test fun passAndFailWithADeficiencyAreRecorded() {
        openRiversideWorkspace()
        passFirstItemOf("Main FACP")
        compose.onAllNodesWithText("Riser 1").onFirst().performClick()
        waitFor("Control valve open and supervised")
        compose.onAllNodesWithText("Notes").onFirst().performTextInput("Valve chained shut")
        compose.onAllNodesWithText("Fail").onFirst().performClick()
        // The failed item is listed with critical severity and Open status, the severity the
        // deficiencies POST must carry.
        waitFor("Control valve open and supervised · critical · Open")
        waitFor("1 failed")
        assertTrue(awaitCall("POST", "api/inspections/3001/items").body.contains("\"result\":\"fail\""))
        assertTrue(awaitCall("POST", "api/inspections/3001/deficiencies").body.contains("\"severity\":\"critical\""))
    }

    /** Sum of red steps between neighbouring pixels across the face patch's middle row. */
    private fun roughness(bmp: Bitmap) = (90 until 149).sumOf { abs(Color.red(bmp.getPixel(it, 120)) - Color.red(bmp.getPixel(it + 1, 120))) }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoIsProtectedAndGoesThroughThePresignedUrlIntoTheEvidenceRail() {
        openRiversideWorkspace()
        click("Photo")
        takePhoto()
        waitFor("torvanix_")
        val upload = backend.techUploads.values.single()
        assertTrue(upload.received && upload.size > 0 && upload.receivedType == "image/jpeg")
        // It went through MediaProtection: the face arrives pixelated, and no capture is left on the device.
        val sent = BitmapFactory.decodeByteArray(upload.bytes, 0, upload.bytes.size)
        // In the face patch the stripes alternate red 235 and 195 by column, so the raw scene
        // scores 40 for each of the 59 steps from x 90 to 149, 2360 in all; pixelation merges
        // columns into flat blocks, so the sent picture must score under 590.
        assertTrue(roughness(sent) < roughness(faceScene()) / 4)
        // The capture written by takePhoto must be gone from the cache once it has been processed
        // and sent.
        assertTrue(compose.activity.cacheDir.resolve("captures").listFiles().orEmpty().isEmpty())
        // The photos PATCH must name the uploaded object's key, which ties the upload to the
        // inspection.
        assertTrue(awaitCall("PATCH", "api/inspections/3001/photos").body.contains(upload.key))
    }

    @Test fun signingAndCompletingClosesTheInspection() {
        openRiversideWorkspace()
        passFirstItemOf("Main FACP")
        passFirstItemOf("Riser 1")
        click("Sign as technician")
        // sign runs twice: once for the technician signature, then again when Complete inspection
        // asks for a signer before closing.
        sign("Terry Tech")
        click("Complete inspection")
        sign("Terry Tech")
        waitFor("Job detail")
        waitFor("Completed")
        assertTrue(awaitCall("POST", "api/inspections/3001/signature").body.contains("\"signerName\":\"Terry Tech\""))
        awaitCall("POST", "api/inspections/3001/complete")
    }

    @Test fun theRoutePaneChangesTheSortMode() {
        openRiversideWorkspace()
        click("Route · Configured order")
        click("By floor")
        waitFor("Route · By floor")
        // Polls the recorded calls because the path alone is not enough: the session body must
        // carry the floor sort mode.
        compose.waitUntil(15_000) {
            backend.calls.any { it.path == "api/inspections/3001/perform-session" && it.body.contains("\"route_sort_mode\":\"floor\"") }
        }
    }

    @Test fun reviewBeforeInspectingShowsWhatBlocksCompletion() {
        openRiversideWorkspace()
        compose.onNodeWithContentDescription("Review").performClick()
        waitFor("Blocked: resolve the items below")
        // Nothing is answered yet, so the review lists Main FACP as uninspected and completion is
        // blocked.
        waitFor("Uninspected Asset: Main FACP")
    }
}
