/*
 * Launches MainActivity as a proof session with the technician role. It then checks the dashboard
 * text and waits for the inspection template table to be seeded.
 */
package com.torvanix.app

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.torvanix.host.HostRunner

@RunWith(HostRunner::class)
class AppStartTest {
    /**
     * The empty compose rule starts no activity itself, and the activity comes from
     * ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun localBackend() {
        // The backend URL is pointed at a loopback port before each launch.
        BuildConfig.BASE_URL = "http://127.0.0.1:9/"
    }

    @Test fun technicianProofSessionStartsOnTheDashboardAndSeedsTemplates() {
        val app = ApplicationProvider.getApplicationContext<TorvanixApp>()
        val intent = Intent(app, MainActivity::class.java).putExtra("proof_role", "TECHNICIAN")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.onNodeWithText("Today's Jobs").assertExists()
            compose.onNodeWithText("mobile-proof+technician@proof.example").assertExists()
            // Seeding runs in the background, so the test waits up to 10 s. The DAO count is a
            // suspend call, so it runs under runBlocking.
            compose.waitUntil(10_000) { runBlocking { app.inspectionTemplateDao.count() } > 0 }
            assertTrue(runBlocking { app.inspectionTemplateDao.count() } > 0)
        }
    }
}
