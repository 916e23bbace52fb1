/*
 * Checks the disclosure protections. SecureSurface and FlagSecureRefCount keep FLAG_SECURE on a
 * window while any restricted surface holds it, counted separately for each window. A screen
 * capture while a confidential surface is shown is posted to the capture-events endpoint through a
 * real Retrofit DisclosureApi. WatermarkComposition builds its tile text from a tile context.
 */
package com.torvanix.app.services

import android.app.Activity
import android.hardware.display.DisplayManager
import android.os.Looper
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.torvanix.app.BuildConfig
import com.torvanix.app.data.api.AuthInterceptor
import com.torvanix.app.data.api.DisclosureApi
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.disclosure.CaptureEventDispatcher
import com.torvanix.app.disclosure.DisclosureRecord
import com.torvanix.app.disclosure.FlagSecureRefCount
import com.torvanix.app.disclosure.SecureSurface
import com.torvanix.app.disclosure.Sensitivity
import com.torvanix.app.disclosure.WatermarkComposition
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Retrofit

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DisclosureTest : BackendTest() {
    /**
     * Records that the tests below expect to make a surface set FLAG_SECURE.
     */
    private val restricted = listOf(DisclosureRecord("customer_payment_information"))

    /**
     * True when the FLAG_SECURE bit is set on this activity's window.
     */
    private fun secure() = compose.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    @Test fun flagSecureStaysUntilTheLastRestrictedSurfaceLeaves() {
        // Compose state, so each assignment recomposes with that many surfaces: 2, then 1, then 0.
        var surfaces by mutableIntStateOf(2)
        compose.activity.setContent { repeat(surfaces) { SecureSurface(records = restricted) { Text("Card on file") } } }
        compose.waitForIdle()
        assertTrue(secure())
        surfaces = 1
        compose.waitForIdle()
        // With one of the two surfaces gone the flag stays; only removing the last one clears it.
        assertTrue(secure())
        surfaces = 0
        compose.waitForIdle()
        assertFalse(secure())
    }

    @Test fun eachWindowHoldingARestrictedSurfaceIsSecuredOnItsOwn() {
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Holds are counted per activity: releasing one window clears its flag while the other
        // window keeps its own.
        FlagSecureRefCount.acquire(compose.activity)
        FlagSecureRefCount.acquire(other)
        assertTrue(other.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        FlagSecureRefCount.release(compose.activity)
        assertFalse(secure())
        assertTrue(other.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // Balances the second acquire so that no hold is left over after the test.
        FlagSecureRefCount.release(other)
    }

    @Test fun aScreenRecordingOfAConfidentialScreenIsReported() {
        signInAs("technician")
        waitFor("Today's Jobs")
        // Builds a real DisclosureApi against the app's BASE_URL, with AuthInterceptor reading the
        // TokenStore of the signed-in session.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(TokenStore(compose.activity))).build()
        val api = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL).client(client).build().create(DisclosureApi::class.java)
        compose.activity.setContent {
            SecureSurface(records = listOf(DisclosureRecord("customer_invoice")), contentId = "inv-7", captureDispatcher = CaptureEventDispatcher(api)) {
                Text("Invoice 7")
            }
        }
        compose.waitForIdle()
        // A screen recording shows up as a private virtual display.
        compose.activity.getSystemService(DisplayManager::class.java)!!.createVirtualDisplay("screen-capture", 400, 600, 160, null, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Waits for the report; its body must name the capture kind, the confidential level and
        // the contentId inv-7 given to SecureSurface.
        compose.waitUntil(5_000) { backend.calls.any { it.path == "api/disclosure/capture-events" } }
        val body = backend.calls.first { it.path == "api/disclosure/capture-events" }.body
        assertTrue(body.contains("\"captureKind\":\"media_projection_started\""))
        assertTrue(body.contains("\"level\":\"confidential\"") && body.contains("\"contentId\":\"inv-7\""))
    }

    @Test fun restrictedWatermarkTilesNameTheTenantInsteadOfTheViewer() {
        val ctx = WatermarkComposition.TileContext(
            WatermarkComposition.TileKind.VIEWER, Sensitivity.RESTRICTED,
            viewerEmail = "tech@torvanix.test", tenantId = "11", contentId = "inv-7", timestampIso = "2026-12-16T10:00:00Z",
        )
        // Two tiles from one context: the first shows the viewer's email and the timestamp, the
        // second the tenant and content id, and both end in session-pending.
        val tiles = WatermarkComposition.composeTiles(ctx, 2)
        assertEquals("tech@torvanix.test · 2026-12-16T10:00:00Z · session-pending", tiles[0].text)
        assertEquals("tenant:11 · id:inv-7 · session-pending", tiles[1].text)
    }
}
