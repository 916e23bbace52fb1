/*
 * Builds a ViewerContext from raw request values, turning empty strings into null and replacing
 * the bearer token with a short session id taken from its SHA-256 digest, so the token itself
 * never enters the context.
 */
package com.torvanix.app.disclosure

import java.security.MessageDigest

object ViewerContextResolver {
    fun build(
        bearerToken: String?,
        viewerName: String?,
        viewerEmail: String?,
        userId: String?,
        tenantId: String?,
        role: String?,
    ) = ViewerContext(
        viewerName = viewerName?.takeIf { it.isNotEmpty() },
        viewerEmail = viewerEmail?.takeIf { it.isNotEmpty() },
        sessionId = deriveSessionId(bearerToken),
        tenantId = tenantId?.takeIf { it.isNotEmpty() },
        role = role?.takeIf { it.isNotEmpty() },
        userId = userId?.takeIf { it.isNotEmpty() },
    )

    // Session id is the hex form of the first 8 bytes of the token's SHA-256 digest.
    fun deriveSessionId(bearerToken: String?): String? {
        // A null or empty token yields no session id rather than a hash of nothing.
        if (bearerToken.isNullOrEmpty()) return null
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val bytes = digest.digest(bearerToken.toByteArray(Charsets.UTF_8))
            val hex = StringBuilder(16)
            for (i in 0 until 8) {
                // Each byte becomes two lowercase hex digits, so 8 bytes give a 16-character id; a
                // negative byte prints as its unsigned value, e.g. -1 gives ff.
                hex.append(String.format("%02x", bytes[i]))
            }
            hex.toString()
        } catch (_: Exception) {
            null
        }
    }
}
