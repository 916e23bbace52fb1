/*
 * Handles incoming push messages and device token refreshes. A session-revoked event maps its
 * reason string to a ForcedLogoutReason and passes it to authRepository.forceLogout on a
 * background scope, with no notification shown. Any other message becomes a notification that
 * opens MainActivity when tapped. A new token is queued through syncManager only when the stored
 * session carries a tenant.
 */
package com.torvanix.app.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.torvanix.app.MainActivity
import com.torvanix.app.R
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.model.DeviceRegistrationPayload
import com.torvanix.app.data.repository.AuthRepository
import com.torvanix.app.data.repository.ForcedLogoutReason
import com.torvanix.app.data.sync.SyncManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TorvanixFirebaseService : Hilt_TorvanixFirebaseService() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var tokenStore: TokenStore

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later messages and
     * tokens can still start work on the IO dispatcher.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data["event"] == EVENT_SESSION_REVOKED) {
            val reason = when (message.data["reason"]) {
                "tenant_switched" -> ForcedLogoutReason.TENANT_SWITCHED
                "session_revoked" -> ForcedLogoutReason.SESSION_REVOKED
                "unauthorized" -> ForcedLogoutReason.UNAUTHORIZED_RESPONSE
                // A missing reason counts as a revocation, while an unrecognised one maps to
                // UNKNOWN.
                null -> ForcedLogoutReason.SESSION_REVOKED
                else -> ForcedLogoutReason.UNKNOWN
            }
            serviceScope.launch { authRepository.forceLogout(reason) }
            return
        }

        // Each text falls back in order: notification payload, then data map, then a fixed
        // default.
        val title = message.notification?.title
            ?: message.data["title"]
            ?: getString(R.string.app_name)
        val body = message.notification?.body
            ?: message.data["body"]
            ?: "Open Torvanix to review the latest update."

        val manager = getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            CHANNEL_ID,
            "General notifications",
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        // If the manager is null, both channel creation and notify are skipped without error.
        // Creating a channel with an ID that already exists does not add a second channel.
        manager?.createNotificationChannel(channel)

        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // for MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // Messages with different IDs usually get different notification IDs, so they appear side
        // by side. A repeated messageId replaces the earlier notification. The sum is plain Int
        // arithmetic and wraps on overflow.
        manager?.notify(NOTIFICATION_ID_BASE + message.messageId.hashCode(), notification)
    }

    override fun onNewToken(token: String) {
        // Only register a device token if the user is already authenticated
        val session = tokenStore.readSession()
        if (session?.tenantId == null) return

        serviceScope.launch {
            val payload = DeviceRegistrationPayload(token = token, platform = "android")
            syncManager.enqueue(
                endpoint = "api/push-token",
                method = "POST",
                payload = payload,
                entityType = "push_token",
                clientId = null,
            )
        }
    }

    companion object {
        private const val CHANNEL_ID = "general_notifications"
        private const val EVENT_SESSION_REVOKED = "auth.session.revoked"
        private const val NOTIFICATION_ID_BASE = 7000
    }
}
