package com.torvanix.host.backend

import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse

/** A record as the stand-in holds it: its latest JSON and who wrote it last. */
data class StoredRecord(val body: String, val actor: String?)

/**
 * The writes the app's sync queue replays (POST/PUT/PATCH/DELETE under api/ that no other endpoint
 * serves). Each is kept under its path. A repeated Idempotency-Key gets the first answer again
 * without being applied twice. A PUT or PATCH to a record that another user wrote last answers 409
 * with the stand-in's copy of the record as its whole body (the shape the app stores as the server
 * copy), as the server does when two people edit the same thing.
 */
internal fun StandInBackend.syncEndpoints() {
    val answered = ConcurrentHashMap<String, MockResponse>()
    for (method in listOf("POST", "PUT", "PATCH", "DELETE")) {
        on(method, "api/.+") { r, _ ->
            val key = r.raw.getHeader("Idempotency-Key")
            val previous = key?.let { answered[it] }
            if (previous != null) return@on previous
            val actor = r.raw.getHeader("X-Actor-User-Id") ?: r.user?.id
            val current = records[r.path]
            val answer = when {
                method != "POST" && current != null && current.actor != actor -> MockResponse().setResponseCode(409)
                    .setHeader("Content-Type", "application/json").setBody(current.body)
                method == "DELETE" -> {
                    records.remove(r.path)
                    MockResponse().setResponseCode(204)
                }
                else -> {
                    records[r.path] = StoredRecord(r.body.ifBlank { "{}" }, actor)
                    json(mapOf("success" to true, "id" to newId()), if (method == "POST") 201 else 200)
                }
            }
            key?.let { answered[it] = answer }
            answer
        }
    }
}
