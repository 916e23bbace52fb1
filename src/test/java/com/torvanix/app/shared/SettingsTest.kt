package com.torvanix.app.shared

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.google.gson.Gson
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest : BackendTest() {
    private val db by lazy { appDatabase() }

    // The admin's switches in screen order: System push/email/sms/in-app, Messages
    // push/email/sms/in-app, Wi-Fi only sync, Biometric login.
    private fun switch(index: Int) = compose.onAllNodes(isToggleable())[index].performScrollTo()

    // Scrolled into view a switch can sit under the floating Milo button, so it is toggled
    // through its own click action rather than a touch at its centre.
    private fun toggle(index: Int) = switch(index).performSemanticsAction(SemanticsActions.OnClick)

    @Test fun preferencesAreKeptAndShownAgainOnReturn() {
        signIn("admin@torvanix.test", "platform1")
        waitFor("Platform Admin")
        compose.onNodeWithText("Settings").performClick()
        waitFor("Wi-Fi only sync")
        // The admin holds a single role, so there is nothing to switch to.
        compose.onNodeWithText("Switch role").assertDoesNotExist()
        toggle(8)
        toggle(9)
        toggle(0)
        compose.onNodeWithText("English").performScrollTo().performClick()
        val saved = { runBlocking { db.userPreferencesDao().findForUser(105)!! } }
        eventually { saved().let { it.wifi_only_sync && it.biometric_enabled } }
        compose.onNodeWithText("Dashboard").performClick()
        compose.onNodeWithText("Settings").performClick()
        switch(8).assertIsOn()
        switch(9).assertIsOn()
        switch(0).assertIsOn()
        val row = saved()
        assertEquals(listOf(true, true, "en"), listOf(row.wifi_only_sync, row.biometric_enabled, row.language))
        assertEquals(true, (Gson().fromJson(row.notification_matrix_json, Map::class.java)["system"] as Map<*, *>)["push"])
    }
}
