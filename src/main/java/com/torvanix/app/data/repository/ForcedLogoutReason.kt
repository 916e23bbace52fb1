/*
 * Enumerates the four reasons a forced logout can carry.
 */
package com.torvanix.app.data.repository

enum class ForcedLogoutReason {
    SESSION_REVOKED,
    TENANT_SWITCHED,
    UNAUTHORIZED_RESPONSE,
    UNKNOWN
}
