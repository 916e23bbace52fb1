package com.torvanix.app.glasses

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.meta.wearable.dat.core.StandInMetaGlasses
import com.torvanix.app.tech.TechTest
import java.time.Duration
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** The technician with smart glasses: TorvanixCam setup, the workspace's glasses capture, time passing. */
abstract class GlassesTest : TechTest() {

    @Before fun freshMetaGlasses() = StandInMetaGlasses.reset()

    fun grant(vararg permissions: String) = shadowOf(compose.activity.application).grantPermissions(*permissions)

    /** Waits for [condition] while the app's clock moves on, as it does while the user waits. */
    fun waitWhileTimePasses(timeoutMs: Long = 20_000, condition: () -> Boolean) = compose.waitUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    fun waitWhileTimePassesFor(text: String) = waitWhileTimePasses {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** More → Settings → Open TorvanixCam. */
    fun openTorvanixCam() {
        signInAsTech()
        click("More")
        click("Settings")
        waitFor("Open TorvanixCam")
        compose.onNodeWithText("Open TorvanixCam").performScrollTo().performClick()
        waitFor("Choose your glasses")
    }

    /** Registers the app with the Meta AI app, linking the paired stand-in Meta glasses, and returns to the dashboard. */
    fun connectMetaGlasses() {
        openTorvanixCam()
        click("Meta Ray-Ban")
        click("Register with Meta AI")
        waitFor("Setup complete")
        click("Done")
        waitFor("Open TorvanixCam")
        back()
        click("Home")
        waitFor("Today's Jobs")
    }

    /** The Riverside inspection's workspace with its glasses capture open. */
    fun openGlassesCapture() {
        click("Riverside Medical Center")
        click("Start inspection workspace")
        waitFor("Panel shows normal, no trouble signals")
        click("Glasses")
        waitFor("Glasses live view")
    }
}
