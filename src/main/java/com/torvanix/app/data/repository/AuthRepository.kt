package com.torvanix.app.data.repository

import android.content.Context
import android.util.Log
import androidx.work.WorkManager
import com.google.gson.Gson
import com.torvanix.app.data.api.AuthApi
import com.torvanix.app.data.api.EtagCacheInterceptor
import com.torvanix.app.data.local.TorvanixDatabase
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.model.AuthMeResponse
import com.torvanix.app.data.model.ForgotPasswordRequest
import com.torvanix.app.data.model.LoginRequest
import com.torvanix.app.data.model.LoginResponse
import com.torvanix.app.data.model.MagicLinkSendRequest
import com.torvanix.app.data.model.MagicLinkVerifyRequest
import com.torvanix.app.data.model.MfaVerifyRequest
import com.torvanix.app.data.remote.TorvanixApi
import com.torvanix.app.data.sync.SyncManager
import com.torvanix.app.domain.model.Role
import com.torvanix.app.domain.model.Session
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Authentication repository for the Torvanix Android app.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val authApi: AuthApi,
    private val tokenStore: TokenStore,
    private val database: TorvanixDatabase,
    private val syncManager: SyncManager,
    private val etagCache: EtagCacheInterceptor,
    @ApplicationContext private val appContext: Context,
    private val torvanixApi: TorvanixApi,
) {
    /**
     * There is no replay. A collector that subscribes after an emission never sees it. With no
     * subscribers, tryEmit drops the value and still returns true.
     */
    private val _forcedLogout = MutableSharedFlow<ForcedLogoutReason>(extraBufferCapacity = 1)

    /** Forced-logout transitions emitted by [forceLogout]. */
    val forcedLogout: SharedFlow<ForcedLogoutReason> = _forcedLogout.asSharedFlow()

    /** Stub flow; always false. */
    val faceBlurEnabled: Flow<Boolean> = flowOf(false)

    /** Stub flow; always empty. */
    val userName: Flow<String> = flowOf("")

    /** Synchronous freshest read. Delegates to [TokenStore.readSession]. */
    fun currentSession(): Session? = tokenStore.readSession()

    /**
     * Sign in with email + password.
     *
     * On 401 returns [AuthOutcome.Error] with [AuthErrorReason.INVALID_CREDENTIALS].
     * On 403 returns [AuthOutcome.Error] with [AuthErrorReason.ACCOUNT_LOCKED].
     * On network failure returns [AuthOutcome.Error] with [AuthErrorReason.NETWORK].
     */
    suspend fun login(email: String, password: String, rememberMe: Boolean = false): AuthOutcome =
        withContext(Dispatchers.IO) {
            val response = try {
                // The full HTTP response is needed so `errorBody()` can be
                // read for 4xx classification.
                authApi.login(LoginRequest(email, password, rememberMe))
            } catch (e: Throwable) {
                return@withContext networkFailure(e, "login")
            }

            // The error body is read once here. It is a one-shot stream, and classifyHttpError
            // gets the resulting string.
            if (!response.isSuccessful) {
                return@withContext classifyHttpError(
                    code = response.code(),
                    errorBody = response.errorBody()?.string(),
                    httpMessage = response.message(),
                )
            }
            // A 2xx response with no body is a server failure, not a network one.
            val body = response.body() ?: return@withContext serverFailure("Empty login response")

            // MFA is reported only when the server also supplies a non-blank token to trade in. If
            // mfaRequired is true but the token is missing, the response is parsed as a normal
            // login and usually fails as malformed.
            if (body.mfaRequired && !body.mfaToken.isNullOrBlank()) {
                return@withContext AuthOutcome.MfaRequired(body.mfaToken)
            }

            val session = body.toSessionOrNull(rememberMe)
                ?: return@withContext serverFailure("Malformed login response")

            val withPerms = persistThenHydratePermissionsIfNeeded(session)
            // Only the role id, permission count and remember flag are logged, never the token or
            // email.
            Log.d("TorvanixAuth", "login → role=${withPerms.role.rawId} perms=${withPerms.permissions.size} remember=${withPerms.rememberMe}")
            AuthOutcome.Success(withPerms)
        }

    /**
     * Send a magic-link code to [email] via the backend.
     *
     * Returns MfaRequired(email) when the code is sent. Returns Error otherwise.
     */
    suspend fun sendMagicLink(email: String): AuthOutcome =
        withContext(Dispatchers.IO) {
            val response = try {
                authApi.sendMagicLinkCode(MagicLinkSendRequest(email))
            } catch (e: Throwable) {
                return@withContext networkFailure(e, "magic-link/send")
            }
            if (!response.isSuccessful) {
                // These send endpoints never classify by status. Any failure is reported as SERVER
                // with the given code.
                val msg = parseErrorMessage(response.errorBody()?.string())
                    ?: response.message().ifBlank { "Failed to send code" }
                return@withContext AuthOutcome.Error(
                    response.code(),
                    msg,
                    AuthErrorReason.SERVER,
                )
            }
            // Re-use MfaRequired carrier for the email handoff — viewModel
            // treats it as the "code-sent" confirmation.
            AuthOutcome.MfaRequired(email)
        }

    /**
     * Verify a magic-link code.
     * On success returns Session with `rememberMe` honoured.
     */
    suspend fun verifyMagicLink(email: String, code: String, rememberMe: Boolean = false): AuthOutcome =
        withContext(Dispatchers.IO) {
            val response = try {
                authApi.verifyMagicLinkCode(
                    MagicLinkVerifyRequest(email = email, code = code, rememberMe = rememberMe),
                )
            } catch (e: Throwable) {
                return@withContext networkFailure(e, "magic-link/verify")
            }
            if (!response.isSuccessful) {
                return@withContext classifyHttpError(response.code(), response.errorBody()?.string(), response.message())
            }
            val body = response.body() ?: return@withContext serverFailure("Empty magic-link response")
            val session = body.toSessionOrNull(rememberMe)
                ?: return@withContext serverFailure("Malformed magic-link response")
            AuthOutcome.Success(persistThenHydratePermissionsIfNeeded(session))
        }

    /**
     * Send a password-reset email.
     */
    suspend fun forgotPassword(email: String): AuthOutcome =
        withContext(Dispatchers.IO) {
            val response = try {
                authApi.forgotPassword(ForgotPasswordRequest(email))
            } catch (e: Throwable) {
                return@withContext networkFailure(e, "forgot-password")
            }
            if (!response.isSuccessful) {
                val msg = parseErrorMessage(response.errorBody()?.string())
                    ?: response.message().ifBlank { "Failed to send reset email" }
                return@withContext AuthOutcome.Error(
                    response.code(),
                    msg,
                    AuthErrorReason.SERVER,
                )
            }
            // Carrier for "code-sent" confirmation — same convention as magic-link send.
            AuthOutcome.MfaRequired("password-reset-sent")
        }

    /**
     * Trade an MFA token + code for a real session.
     */
    suspend fun verifyMfa(mfaToken: String, code: String, rememberMe: Boolean): AuthOutcome =
        withContext(Dispatchers.IO) {
            val response = try {
                authApi.verifyMfa(MfaVerifyRequest(mfaToken, code, rememberMe))
            } catch (e: Throwable) {
                return@withContext networkFailure(e, "verify-mfa")
            }
            if (!response.isSuccessful) {
                return@withContext classifyHttpError(response.code(), response.errorBody()?.string(), response.message())
            }
            val body = response.body() ?: return@withContext serverFailure("Empty MFA response")
            val user = body.user ?: return@withContext serverFailure("Malformed MFA response")
            if (user.email.isBlank() || user.id.isBlank()) {
                return@withContext serverFailure("Malformed MFA response")
            }

            // A blank or absent token becomes the sentinel, so Session.token is never empty. Blank
            // email or id was rejected above, matching toSessionOrNull.
            val tokenValue = body.token?.takeIf(String::isNotBlank) ?: COOKIE_SESSION_SENTINEL
            // A null roles list becomes empty. Unknown values are removed and duplicates
            // collapsed.
            val activeRoles = body.roles?.map { Role.fromRaw(it) }?.filter { it != Role.UNKNOWN }?.distinct()
            val session = Session(
                token = tokenValue,
                refreshToken = body.refreshToken,
                userId = user.id,
                tenantId = body.tenantId ?: user.tenantId,
                email = user.email,
                role = Role.fromRaw(body.role ?: user.role),
                roles = activeRoles.orEmpty(),
                permissions = user.permissions.orEmpty(),
                name = user.name,
                companyName = user.companyName,
                isCompanyAdmin = user.isCompanyAdmin == true,
                rememberMe = rememberMe,
                expiresAt = body.expiresAt,
            )

            val withPerms = persistThenHydratePermissionsIfNeeded(session)
            Log.d("TorvanixAuth", "MFA verify → role=${withPerms.role.rawId} perms=${withPerms.permissions.size}")
            AuthOutcome.Success(withPerms)
        }

    /**
     * Switch the signed-in session to another workspace it holds ([TorvanixApi.switchRole]). The
     * reply is the new session in sign-in's shape, and it is stored as sign-in stores one.
     */
    suspend fun switchRole(role: Role): AuthOutcome =
        withContext(Dispatchers.IO) {
            val current = tokenStore.readSession() ?: return@withContext serverFailure("Not signed in")
            val response = try {
                torvanixApi.switchRole(mapOf("role" to role.rawId))
            } catch (e: Throwable) {
                return@withContext networkFailure(e, "switch-role")
            }
            if (!response.isSuccessful) {
                return@withContext classifyHttpError(response.code(), response.errorBody()?.string(), response.message())
            }
            val gson = Gson()
            val session = response.body()?.let { gson.fromJson(gson.toJsonTree(it), LoginResponse::class.java) }
                ?.toSessionOrNull(current.rememberMe)
                ?: return@withContext serverFailure("Malformed switch-role response")
            AuthOutcome.Success(persistThenHydratePermissionsIfNeeded(session))
        }

    /**
     * Refresh the session by re-fetching [AuthApi.me].
     *
     * Returns null when no session is stored or the /auth/me call fails.
     */
    suspend fun refresh(): Session? = withContext(Dispatchers.IO) {
        // A /me failure here returns null but leaves the stored session untouched. Only
        // forceLogout or logout clears it.
        val current = tokenStore.readSession() ?: return@withContext null
        val me = try { authApi.me() } catch (_: Throwable) { return@withContext null }
        if (!me.isSuccessful) return@withContext null
        val body: AuthMeResponse = me.body() ?: return@withContext null
        val merged = mergeWith(current, body)
        tokenStore.writeSession(merged)
        merged
    }

    /** Calls the logout endpoint, then clears local state. */
    suspend fun logout() {
        withContext(Dispatchers.IO) {
            // The endpoint result and any exception are ignored, so local state is wiped even
            // offline.
            runCatching { authApi.logout() }
            wipeLocalState()
        }
    }

    /**
     * Wipes every piece of user-scoped local state (token store, Room DB,
     * queued sync work, periodic worker, etagCache memory) and emits a
     * [ForcedLogoutReason] on [forcedLogout].
     */
    suspend fun forceLogout(reason: ForcedLogoutReason): Boolean =
        withContext(Dispatchers.IO) {
            Log.w("TorvanixAuth", "forceLogout reason=$reason")
            // State is wiped before the event is emitted, so a collector reacting to it already
            // sees an empty token store and database.
            wipeLocalState()
            // tryEmit is non-suspending; the one-slot buffer lets it
            // succeed without waiting on a slow collector.
            _forcedLogout.tryEmit(reason)
        }

    /**
     * Internal: clears every persisted layer scoped to the previous session.
     *
     * Each step is wrapped in runCatching so one failing step does not
     * prevent the remaining ones from running.
     */
    private suspend fun wipeLocalState() {
        // Sync work is cleared and cancelled before the token and tables go, and every step runs
        // even if an earlier one throws.
        runCatching { syncManager.clearQueue() }
            .onFailure { Log.w("TorvanixAuth", "clearQueue failed: ${it.message}") }
        runCatching { WorkManager.getInstance(appContext).cancelAllWorkByTag("torvanix_sync_worker") }
            .onFailure { Log.w("TorvanixAuth", "cancelAllWork failed: ${it.message}") }
        runCatching { etagCache.clear() }
            .onFailure { Log.w("TorvanixAuth", "etagCache.clear failed: ${it.message}") }
        runCatching { tokenStore.clear() }
            .onFailure { Log.w("TorvanixAuth", "tokenStore.clear failed: ${it.message}") }
        runCatching { database.clearAllTables() }
            .onFailure { Log.w("TorvanixAuth", "clearAllTables failed: ${it.message}") }
    }

    // ── helpers ───────────────────────────────────────────────────────────

    /**
     * Persist the session and, if it carries no permissions, GET /auth/me to
     * fill them in. A /me failure is non-fatal: the persisted session is
     * returned unchanged and can be completed later via [refresh].
     */
    private suspend fun persistThenHydratePermissionsIfNeeded(session: Session): Session {
        // The session is written before /auth/me is tried, so a failed or thrown /me call still
        // leaves the user signed in with the first session.
        tokenStore.writeSession(session)
        // A session that already has permissions skips the network round-trip entirely.
        if (session.permissions.isNotEmpty()) return session

        val me = try { authApi.me() } catch (_: Throwable) { return session }
        if (!me.isSuccessful) return session
        val body = me.body() ?: return session
        val merged = mergeWith(session, body)
        tokenStore.writeSession(merged)
        return merged
    }

    /**
     * Merge [AuthMeResponse] into an existing Session, keeping its token,
     * identity, rememberMe and expiry.
     */
    private fun mergeWith(session: Session, me: AuthMeResponse): Session {
        // Raw role strings that map to Role.UNKNOWN are dropped. The result is the union of both
        // lists, /me roles first: /me [A, B] with session [B, C] gives [A, B, C].
        val canonicalRoles = me.roles.orEmpty().map { Role.fromRaw(it) }.filter { it != Role.UNKNOWN }
        // A non-numeric tenantId from /me leaves the stored tenant unchanged. A null or empty
        // permissions list from /me never erases existing permissions. Token, identity, rememberMe
        // and expiry always come from the existing session.
        return session.copy(
            tenantId = me.tenantId?.toIntOrNull() ?: session.tenantId,
            role = me.activeRole
                ?.let { Role.fromRaw(it) }
                ?.takeIf { it != Role.UNKNOWN }
                ?: session.role,
            roles = (canonicalRoles.toSet() + session.roles.toSet()).toList().ifEmpty { session.roles },
            permissions = me.permissions?.takeIf { it.isNotEmpty() } ?: session.permissions,
            name = me.name ?: session.name,
            companyName = me.companyName ?: session.companyName,
            isCompanyAdmin = me.isCompanyAdmin ?: session.isCompanyAdmin,
        )
    }

    /** Map a wire DTO to a [Session]. Returns null if user block is malformed. */
    private fun LoginResponse.toSessionOrNull(rememberMe: Boolean): Session? {
        // A response without a user block cannot produce a session.
        val u = user ?: return null
        // A blank id or email is malformed.
        if (u.id.isBlank()) return null
        val resolvedEmail = u.email
        if (resolvedEmail.isBlank()) return null

        // The same sentinel rule as in verifyMfa applies: a missing or blank token still yields a
        // session.
        val tokenValue = token?.takeIf(String::isNotBlank) ?: COOKIE_SESSION_SENTINEL
        val canonicalRoles = roles?.map { Role.fromRaw(it) }?.filter { it != Role.UNKNOWN }?.distinct()

        return Session(
            token = tokenValue,
            refreshToken = refreshToken,
            userId = u.id,
            tenantId = tenantId ?: u.tenantId,
            email = resolvedEmail,
            role = Role.fromRaw(role ?: u.role),
            roles = canonicalRoles.orEmpty(),
            permissions = u.permissions.orEmpty(),
            name = u.name,
            companyName = u.companyName,
            isCompanyAdmin = u.isCompanyAdmin == true,
            rememberMe = rememberMe,
            expiresAt = expiresAt,
        )
    }

    /**
     * Map an HTTP error body to an [AuthOutcome.Error] with a useful
     * `reason`.
     */
    private fun classifyHttpError(code: Int, errorBody: String?, httpMessage: String?): AuthOutcome.Error {
        val serverMsg = parseErrorMessage(errorBody) ?: httpMessage.orEmpty()
        // 403, 423 and 429 all share ACCOUNT_LOCKED. Every other non-2xx status, including 400 and
        // 5xx, becomes SERVER.
        val reason = when (code) {
            401 -> AuthErrorReason.INVALID_CREDENTIALS
            403 -> AuthErrorReason.ACCOUNT_LOCKED
            423 -> AuthErrorReason.ACCOUNT_LOCKED
            429 -> AuthErrorReason.ACCOUNT_LOCKED
            else -> AuthErrorReason.SERVER
        }
        // Fall back to a readable default when the server gave no message.
        val defaultMessage = when (reason) {
            AuthErrorReason.INVALID_CREDENTIALS -> "Incorrect email or password"
            AuthErrorReason.ACCOUNT_LOCKED -> "Account locked or deactivated — contact your administrator"
            else -> "Server error ($code)"
        }
        // The message is taken from the body's error field, then the HTTP reason phrase, then the
        // default. A 423 with neither gives the "Account locked" text, and a 502 gives "Server
        // error (502)".
        val finalMsg = if (serverMsg.isBlank()) defaultMessage else serverMsg
        return AuthOutcome.Error(code, finalMsg, reason)
    }

    /**
     * Lightweight `.error` field peek on a JSON error body.
     */
    private fun parseErrorMessage(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        // Only the first "error" string value is taken. Null is returned when it is absent or
        // blank, so the caller falls back to the HTTP message.
        val match = Regex("\"error\"\\s*:\\s*\"(.*?)\"").find(raw)
        return match?.groupValues?.getOrNull(1)?.replace("\\\"", "\"")?.takeIf { it.isNotBlank() }
    }

    /**
     * Code 0 marks a failure with no HTTP status. An IOException always shows the fixed connection
     * text. Any other throwable shows its own message, or that text when blank.
     */
    private fun networkFailure(e: Throwable, op: String): AuthOutcome.Error {
        Log.w("TorvanixAuth", "$op network error: ${e.message}")
        val msg = when (e) {
            is IOException -> "Network error — check your connection"
            else -> e.message.orEmpty()
        }.ifBlank { "Network error — check your connection" }
        return AuthOutcome.Error(0, msg, AuthErrorReason.NETWORK)
    }

    /**
     * Code 0 with SERVER marks a 2xx response whose body could not be turned into a session.
     */
    private fun serverFailure(message: String): AuthOutcome.Error =
        AuthOutcome.Error(0, message, AuthErrorReason.SERVER)

    /**
     * This is the placeholder Session.token used when the server returns no bearer token.
     */
    companion object {
        // Token placeholder used when the server returns no bearer token.
        const val COOKIE_SESSION_SENTINEL = "cookie-session"
    }
}
