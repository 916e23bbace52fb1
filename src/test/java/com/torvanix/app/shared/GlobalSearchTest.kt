/*
 * Types queries into the admin's global search and checks what is kept as a recent search. A
 * two-letter-or-longer query is answered and saved, and clearing removes it. A single letter is
 * neither searched nor saved.
 */
package com.torvanix.app.shared

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GlobalSearchTest : BackendTest() {
    private val db by lazy { appDatabase() }

    /**
     * Signs in as admin, opens Search and types the text. Each test starts from a fresh sign-in.
     */
    private fun search(text: String) {
        signIn("admin@torvanix.test", "platform1")
        waitFor("Platform Admin")
        compose.onNodeWithText("Search").performClick()
        compose.onNodeWithText("Search everything").performTextInput(text)
    }

    @Test fun aSearchIsAnsweredAndKeptAsARecentSearch() {
        search("Harbor")
        waitFor("No results")
        waitFor("Recent searches")
        // The stored recent search holds the query exactly as typed.
        assertEquals(listOf("Harbor"), runBlocking { db.recentSearchDao().observeRecent().first() }.map { it.query_text })
        compose.onNodeWithText("Clear recent searches").performClick()
        // The heading disappears asynchronously after clearing, so this polls for up to five
        // seconds before reading the table.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Recent searches").fetchSemanticsNodes().isEmpty() }
        assertEquals(0, runBlocking { db.recentSearchDao().observeRecent().first() }.size)
    }

    @Test fun aOneLetterQueryIsNotSearched() {
        search("H")
        // Moves the main looper's clock forward two seconds, so any delayed search would have run
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitForIdle()
        compose.onNodeWithText("No results").assertDoesNotExist()
        assertEquals(0, runBlocking { db.recentSearchDao().observeRecent().first() }.size)
    }
}
