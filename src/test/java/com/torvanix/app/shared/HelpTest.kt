/*
 * Opens Help & Support from a technician's More menu and tests two things. First, the FAQ filter
 * closes an entry opened before the search once it is filtered out. Second, the bug report button
 * stays disabled until the description is long enough. Sending the report starts a view intent
 * whose decoded data ends with the role line and the text.
 */
package com.torvanix.app.shared

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpTest : BackendTest() {

    /**
     * Help sits low in the More list, so it is scrolled into view before the click.
     */
    private fun openHelp() {
        signInAs("technician")
        waitFor("Today's Jobs")
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Help & support").performScrollTo().performClick()
        waitFor("Help & Support")
    }

    @Test fun searchingTheFaqFindsAndOpensTheAnswer() {
        openHelp()
        // Opens an entry before searching, so the test can check that filtering drops that open
        // state.
        compose.onNodeWithText("How do I start an inspection?").performScrollTo().performClick()
        compose.onNodeWithText("Search FAQ").performScrollTo().performTextInput("timesheet")
        // "timesheet" matches one question, shown in the heading count.
        compose.onNodeWithText("FAQ (1)").assertExists()
        // The entry opened before the search is not the one left in the list, so nothing shows open.
        compose.onNodeWithText("More → Timesheet → Weekly tab → Submit week.").assertDoesNotExist()
        compose.onNodeWithText("How do I submit my timesheet?").performClick()
        compose.onNodeWithText("More → Timesheet → Weekly tab → Submit week.").assertExists()
    }

    @Test fun aTooShortBugReportCannotBeSentUntilItSaysMore() {
        openHelp()
        val field = compose.onNodeWithText("Report a bug (describe what happened)")
        // "It crashed" is ten characters, still too short to enable sending.
        field.performScrollTo().performTextInput("It crashed")
        compose.onNodeWithText("Submit bug report").performScrollTo().assertIsNotEnabled()
        // The text becomes "It crashed on save", eighteen characters, which enables the button.
        // The limit lies between these two lengths.
        field.performTextInput(" on save")
        compose.onNodeWithText("Submit bug report").assertIsEnabled().performClick()
        // Robolectric records the intent the click started instead of opening anything.
        val sent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // The data string is URL-encoded, so it is decoded before checking that the report ends
        // with the role and the typed text.
        assertTrue(Uri.decode(sent.dataString).endsWith("Role: technician\n\nIt crashed on save"))
    }
}
