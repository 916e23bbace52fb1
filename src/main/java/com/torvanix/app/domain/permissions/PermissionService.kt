/*
 * Checks permissions against the session in the token store, reading it again on every call, so
 * results always reflect the session stored at that moment.
 */
package com.torvanix.app.domain.permissions

import com.torvanix.app.data.local.TokenStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionService @Inject constructor(
    private val tokenStore: TokenStore,
) {

    fun hasPermission(permission: String): Boolean {
        // A blank permission always passes, even when no session is stored.
        if (permission.isBlank()) return true
        val session = tokenStore.readSession() ?: return false
        return session.hasPermission(permission)
    }

    fun hasAny(vararg permissions: String): Boolean =
        permissions.any { hasPermission(it) }

    fun all(): List<String> =
        tokenStore.readSession()?.permissions ?: emptyList()
}
