/*
 * Serves notification routes from a per-user in-memory list, which is filled with three seeded
 * notices on that user's first request and is then filtered, sorted and marked read in place.
 */
package com.torvanix.host.backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** One notification as the stand-in holds it for its user. */
private data class Notice(
    val id: Int,
    val tenantId: Int,
    val userId: Int,
    val type: String,
    val title: String,
    val body: String?,
    val deepLinkRoute: String?,
    var isRead: Boolean,
    val createdAt: Long,
)

/** The stand-in's shared endpoints, answered from its in-memory records. */
internal fun StandInBackend.sharedEndpoints() {
    val nextId = AtomicInteger(500)
    // Each user's notifications, seeded on their first request.
    val notices = ConcurrentHashMap<String, MutableList<Notice>>()

    fun noticesOf(user: StandInBackend.User): MutableList<Notice> = notices.getOrPut(user.id) {
        val now = System.currentTimeMillis()
        val uid = user.id.toInt()
        fun notice(type: String, title: String, body: String, route: String?, read: Boolean, minutesAgo: Long) =
            Notice(nextId.incrementAndGet(), user.tenantId, uid, type, title, body, route, read, now - minutesAgo * 60_000)
        java.util.Collections.synchronizedList(
            mutableListOf(
                notice("system", "Notification settings changed", "Review your delivery channels.", "shared_settings", false, 5),
                notice("sync_failed", "A change could not sync", "Open the conflict to choose which copy to keep.", "web/admin/sync-log", false, 30),
                notice("deficiency_created", "Deficiency recorded at ${user.company}", "Pressure gauge out of range.", null, true, 60 * 26),
            )
        )
    }

    fun asJson(n: Notice) = mapOf(
        "id" to n.id, "tenant_id" to n.tenantId, "user_id" to n.userId, "type" to n.type, "title" to n.title,
        "body" to n.body, "deep_link_route" to n.deepLinkRoute, "deep_link_type" to null,
        "is_read" to n.isRead, "created_at" to n.createdAt,
    )

    on("GET", "api/notifications") { r, _ ->
        val unreadOnly = r.query["unread_only"] == "true"
        val limit = r.query["limit"]?.toIntOrNull() ?: 50
        val list = noticesOf(r.user!!).toList()
            .filter { !unreadOnly || !it.isRead }
            .sortedByDescending { it.createdAt }
            .take(limit)
        json(list.map(::asJson))
    }
    on("POST", "api/notifications/mark-all-read") { r, _ ->
        val list = noticesOf(r.user!!)
        var changed = 0
        list.toList().forEach { if (!it.isRead) { it.isRead = true; changed++ } }
        json(mapOf("success" to true, "updated" to changed))
    }
    on("PUT", "api/notifications/{id}/read") { r, m ->
        val n = noticesOf(r.user!!).firstOrNull { it.id.toString() == m.groupValues[1] }
        if (n == null) error(404, "Notification not found") else {
            n.isRead = true
            json(asJson(n))
        }
    }
}
