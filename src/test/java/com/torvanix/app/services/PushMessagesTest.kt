/*
 * Drives the push service directly and checks three outcomes: a data message becomes a
 * notification, a session-revoked event signs the user out, and a new token is queued for upload.
 * Each test first signs in as a technician and waits for the home screen. Only then does it build
 * and create the service through Robolectric, so the service works against a live session.
 */
package com.torvanix.app.services

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.service.notification.TorvanixFirebaseService
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushMessagesTest : BackendTest() {
    /**
     * Built fresh for each test in signedIn, after sign-in has finished.
     */
    private lateinit var service: TorvanixFirebaseService

    @Before fun signedIn() {
        signInAs("technician")
        waitFor("Today's Jobs")
        service = Robolectric.buildService(TorvanixFirebaseService::class.java).create().get()
    }

    @Test fun aMessageIsShownAsANotification() {
        // The message carries only data fields. The service itself must turn the title and body
        // into the notification.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Inspection due").addData("body", "Harbor Plaza at 9:00").build())
        // single() also checks that exactly one notification was posted for one message.
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Inspection due", shown.extras.getString("android.title"))
    }

    @Test fun aRevokedSessionForcesLogout() {
        // The session's removal is asynchronous, so the test polls the token store for up to five
        // seconds after the sign-in screen appears. It then checks that this event posted no
        // notification.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("event", "auth.session.revoked").build())
        waitFor("Sign in to Torvanix")
        compose.waitUntil(5_000) { TokenStore(service).readSession() == null }
        assertEquals(0, shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test fun aNewTokenIsQueuedForTheServer() {
        // The token is not sent at once but written as a sync queue row, so the test polls the
        // queue for up to five seconds until a row for api/push-token shows.
        service.onNewToken("fcm-token-1")
        val db = appDatabase()
        compose.waitUntil(5_000) { runBlocking { db.syncQueueDao().peek(10) }.any { it.endpoint == "api/push-token" } }
        // Reading up to ten rows and taking single() requires the new token's row to be the only
        // one queued.
        val row = runBlocking { db.syncQueueDao().peek(10) }.single()
        assertEquals("push_token", row.entity_type)
        assertEquals(true, row.body_json.contains("fcm-token-1"))
    }
}
