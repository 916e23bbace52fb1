/*
 * Sends a chat message to the Milo assistant and keeps both sides of the exchange as local rows.
 * sendMessage stores the user's message first, then calls the chat endpoint. It stores an
 * assistant row holding either the server's reply or a fixed offline notice. On success the user
 * row is marked synced. On failure the request is queued with SyncManager, and the user row stays
 * unsynced. observeAll exposes the DAO's stream of stored messages.
 */
package com.torvanix.app.data.repository

import com.torvanix.app.data.api.TechApi
import com.torvanix.app.data.local.dao.MiloMessageDao
import com.torvanix.app.data.local.entity.MiloMessageEntity
import com.torvanix.app.data.model.MiloChatPayload
import com.torvanix.app.data.sync.SyncManager
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class MiloRepository @Inject constructor(
    private val api: TechApi,
    private val dao: MiloMessageDao,
    private val syncManager: SyncManager,
) {
    fun observeAll(): Flow<List<MiloMessageEntity>> = dao.observeAll()

    suspend fun sendMessage(
        content: String,
        currentScreen: String?,
        currentRecordId: String?,
        currentRole: String,
    ): String {
        // The row is written before the network call, so the user's text is kept even when the
        // call fails.
        val userEntity = MiloMessageEntity(
            id = "loc-${UUID.randomUUID()}",
            role = "user",
            content = content,
            current_screen = currentScreen,
            current_record_id = currentRecordId,
            timestamp = now(),
            synced = false,
        )
        dao.insert(userEntity)

        // A failed call counts the same as no answer.
        val response = runCatching {
            api.miloChat(
                MiloChatPayload(
                    message = content,
                    current_screen = currentScreen,
                    current_record_id = currentRecordId,
                    current_role = currentRole,
                )
            )
        }.getOrNull()
        // A non-2xx status such as 500, or a null body, leaves body null and takes the offline
        // path below.
        val body = response?.takeIf { it.isSuccessful }?.body()

        // Without a reply, queue the message for later sync and show an offline reply
        val reply = if (body != null) body.message.orEmpty() else run {
            // clientId links the queued request to the stored user row, which stays unsynced until
            // the queued call runs.
            syncManager.enqueue(
                endpoint = "api/milo/chat",
                method = "POST",
                payload = MiloChatPayload(content, currentScreen, currentRecordId, currentRole),
                entityType = "milo_message",
                clientId = userEntity.id,
            )
            "Milo is offline. Your message will be sent when connected."
        }

        // The offline notice is stored with synced false, while a server reply is stored as
        // synced.
        dao.insert(
            MiloMessageEntity(
                id = "loc-${UUID.randomUUID()}",
                role = "assistant",
                content = reply,
                current_screen = currentScreen,
                current_record_id = currentRecordId,
                timestamp = now(),
                synced = body != null,
            )
        )
        // Reached only after the assistant row is stored, so a throw from the insert above leaves
        // the user row unsynced.
        if (body != null) {
            dao.markSynced(userEntity.id, true)
        }
        return reply
    }
}
