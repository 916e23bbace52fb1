package com.torvanix.app.domain.model

/** The authenticated user's session. */
data class Session(
    /** Access JWT — bearer token on every API call. */
    val token: String,
    /** Refresh JWT, or null. */
    val refreshToken: String?,
    val userId: String,
    val tenantId: Int?,
    val email: String,
    /** Backend role (may be [Role.UNKNOWN]). Used for workspaces when [roles] is empty. */
    val role: Role,
    /**
     * Every backend role the user holds. Empty when the backend sent only a single `role`.
     */
    val roles: List<Role> = emptyList(),
    /**
     * The resolved `"<module>.<action>"` permission ids. When empty, [hasPermission] grants only
     * blank permissions.
     */
    val permissions: List<String> = emptyList(),
    val name: String? = null,
    /** Display name of the user's tenant, or null. */
    val companyName: String? = null,
    /** Whether the user is a company admin. */
    val isCompanyAdmin: Boolean = false,
    /** True when this session was persisted with "remember me". */
    val rememberMe: Boolean = false,
    /** Access-token expiry (epoch millis), or null if unknown. */
    val expiresAt: Long? = null,
) {
    /** True if the access token expires within [millis] of [now]. */
    fun isExpiringWithin(millis: Long, now: Long = System.currentTimeMillis()): Boolean {
        // With no known expiry, the token is never reported as expiring.
        val exp = expiresAt ?: return false
        // The boundary is inclusive, and already-expired tokens count too. With exp 10_000, now
        // 4_000 and millis 6_000, the result is true.
        return exp - now <= millis
    }

    /**
     * True if this session holds the given [permission]: an exact match, the parent wildcard
     * `"<permission>.*"`, or any permission under the `"<permission>."` prefix
     * (case-insensitive, trimmed).
     *
     * A blank permission is always granted; with no [permissions], nothing else is.
     */
    fun hasPermission(permission: String): Boolean {
        if (permission.isBlank()) return true
        val config = this.permissions
        if (config.isEmpty()) return false
        val needle = permission.trim().lowercase()
        return config.any { p ->
            val g = p.trim().lowercase()
            // Holding "jobs.create" or "jobs.*" grants a check for "jobs", but holding "jobs" does
            // not grant "jobs.create". The required dot keeps "job" from matching "jobs.create".
            g == needle || g == "$needle.*" || g.startsWith("$needle.")
        }
    }

    /**
     * Workspaces this session can enter, derived from the role(s). Falls back to the single
     * [role] when [roles] is empty or yields no workspace.
     */
    fun distinctWorkspaces(): Set<Workspace> {
        // If every role is UNKNOWN, the filter empties the set and the fallback returns
        // role.workspace. For an UNKNOWN role, that workspace is CUSTOMER.
        val effective = roles.ifEmpty { listOf(role) }
        return effective
            .filter { it != Role.UNKNOWN }
            .map { it.workspace }
            .toSet()
            .ifEmpty { setOf(role.workspace) }
    }
}
