package com.torvanix.app.shared

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsTest : BackendTest() {
    private val db by lazy { appDatabase() }

    @Test fun adminFiltersMarksAllReadAndOpensANotificationLink() {
        useTestWorkManager()
        signIn("admin@torvanix.test", "platform1")
        waitFor("Platform Admin")
        // The badge counts before the list is ever opened; tapping a notification marks it read.
        waitFor("2 unread")
        compose.onNodeWithText("Notifications").performClick()
        compose.onNodeWithText("Notification settings changed").performClick()
        waitFor("Wi-Fi only sync")
        pressBack()
        pressBack()
        waitFor("1 unread")
        compose.onNodeWithText("Notifications").performClick()
        compose.onNodeWithText("Unread").performClick()
        compose.onNodeWithText("Deficiency recorded at Torvanix").assertDoesNotExist()
        compose.onNodeWithText("Mark all read").performClick()
        waitFor("No notifications")
        // The write may still wait on the main looper (behind the screen's refresh), so let it run while polling.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); runBlocking { db.notificationDao().observeUnreadCount(1, 105).first() } == 0 }
        goOnline()
        assertEquals(1, backend.calls.count { it.method == "PUT" && it.path.matches(Regex("api/notifications/\\d+/read")) })
        assertEquals(1, backend.calls.count { it.method == "POST" && it.path == "api/notifications/mark-all-read" })
        pressBack()
        waitFor("Platform Admin")
        compose.onNodeWithText("1 unread").assertDoesNotExist()
    }

    @Test fun aLinkOffTheAllowlistOpensTheScreenForItsTypeInstead() {
        useTestWorkManager() // the read mark it queues waits here rather than replaying into the next test
        signInAs("technician")
        waitFor("Today's Jobs")
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Notifications").performClick()
        waitFor("A change could not sync")
        compose.onNodeWithText("A change could not sync").performClick()
        waitFor("Sync Conflicts")
    }
}
