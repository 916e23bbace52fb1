/*
 * Carries nullable viewer, session, tenant, role and user identifiers together.
 */
package com.torvanix.app.disclosure

data class ViewerContext(
    val viewerName: String?,
    val viewerEmail: String?,
    val sessionId: String?,
    val tenantId: String?,
    val role: String?,
    val userId: String?,
)
