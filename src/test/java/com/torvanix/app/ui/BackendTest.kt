package com.torvanix.app.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.torvanix.app.BuildConfig
import com.torvanix.app.MainActivity
import com.torvanix.app.TorvanixApp
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.di.DatabaseModule
import com.torvanix.host.connectHostNetwork
import com.torvanix.host.backend.StandInBackend
import org.junit.After
import org.junit.Rule

/**
 * Starts the stand-in backend before the app (test classes carry @RunWith(HostRunner::class) and
 * @LazyApplication(ON) so the app is created after BASE_URL points at it) and drives the login screen.
 */
abstract class BackendTest {
    val backend = StandInBackend().also { BuildConfig.BASE_URL = it.start() }

    init {
        connectHostNetwork()
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun stopBackend() = backend.stop()

    fun signIn(email: String, password: String) {
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Sign in").performClick()
    }

    fun signInAs(role: String) {
        val user = backend.users.first { it.role == role && !it.mfa }
        signIn(user.email, user.password)
    }

    /** The app's own database file, opened beside the app's instance to check what it wrote. */
    fun appDatabase(): TorvanixDatabase =
        Room.databaseBuilder(compose.activity, TorvanixDatabase::class.java, DatabaseModule.DATABASE_NAME).build()

    /** WorkManager as a test drives it (TestDriver): queued sync work waits until a test lets it run. */
    fun useTestWorkManager() {
        val app = compose.activity.application as TorvanixApp
        val config = Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, config)
    }

    fun waitFor(text: String, timeoutMs: Long = 30_000) = compose.waitUntil(timeoutMs) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }
}
