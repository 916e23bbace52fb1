// Starts the program on this machine: the stand-in backend on 127.0.0.1, then MainActivity under
// Robolectric (the app's host here). With -Dtorvanix.email and -Dtorvanix.password it signs in
// through the login screen. It writes what the app shows to target/torvanix-screen.png.
package com.torvanix.host

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.torvanix.app.BuildConfig
import com.torvanix.app.MainActivity
import com.torvanix.host.backend.StandInBackend
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val backend = StandInBackend().also { BuildConfig.BASE_URL = it.start() }

    init {
        connectHostNetwork()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test fun run() {
        val email = System.getProperty("torvanix.email")
        if (email != null) {
            compose.onNodeWithText("Email").performTextInput(email)
            compose.onNodeWithText("Password").performTextInput(System.getProperty("torvanix.password").orEmpty())
            compose.onNodeWithText("Sign in").performClick()
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Sign in to Torvanix")).fetchSemanticsNodes().isEmpty() }
        }
        Thread.sleep(2_000)
        compose.waitForIdle()
        val root = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/torvanix-screen.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${out.absolutePath}; backend calls: ${backend.calls.map { "${it.method} /${it.path}" }}")
        backend.stop()
    }
}
