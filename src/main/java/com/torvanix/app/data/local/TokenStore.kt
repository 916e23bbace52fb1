/*
 * Persists the signed-in session in encrypted SharedPreferences, one key per Session field, and
 * rebuilds it on read. writeSession stores every field in one edit, readSession reverses that
 * mapping, and clear wipes the whole file. Role and permission lists are stored as one string,
 * joined with LIST_DELIMITER and split apart again on read.
 */
package com.torvanix.app.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.torvanix.app.domain.model.Role
import com.torvanix.app.domain.model.Session
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Encrypted token + session persistence. Stores the access token and the full
 * session snapshot.
 *
 * Keys are in a [PREFS_NAME] file backed by an Android Keystore master key.
 *
 * The role + roles list uses the shared [Role] / [Session] domain types.
 */
@Singleton
class TokenStore @Inject constructor(
    @ApplicationContext context: Context,
) {
    /**
     * The key scheme is AES256_SIV, which is deterministic, so a key name always encrypts the same
     * way and lookups by name still work. Values use AES256_GCM.
     */
    private val prefs: SharedPreferences = run {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context,
            PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    /**
     * Reads only the token, without checking the other fields, so it can return a value while
     * readSession returns null.
     */
    fun readAccessTokenBlocking(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    /**
     * Returns null unless the access token, user id and email are all present. The other fields
     * fall back to null, false or an empty list.
     */
    fun readSession(): Session? {
        val token = prefs.getString(KEY_ACCESS_TOKEN, null) ?: return null
        val userId = prefs.getString(KEY_USER_ID, null) ?: return null
        val email = prefs.getString(KEY_EMAIL, null) ?: return null
        val rolesCsv = prefs.getString(KEY_ROLES, null)
        // A stored value of two ids joined by the delimiter splits back into two entries. Blank
        // pieces are dropped, and so are ids that Role.fromRaw maps to UNKNOWN, so unrecognised
        // roles disappear silently.
        val roles = rolesCsv
            ?.split(LIST_DELIMITER)
            ?.filter { it.isNotBlank() }
            ?.mapNotNull { Role.fromRaw(it).takeIf { r -> r != Role.UNKNOWN } }
            ?: emptyList()
        val permissionsCsv = prefs.getString(KEY_PERMISSIONS, null)
        val permissions = permissionsCsv
            ?.split(LIST_DELIMITER)
            ?.filter { it.isNotBlank() }
            ?: emptyList()
        return Session(
            token = token,
            refreshToken = prefs.getString(KEY_REFRESH_TOKEN, null),
            userId = userId,
            tenantId = prefs.getInt(KEY_TENANT_ID, -1).takeIf { it > 0 },
            email = email,
            role = Role.fromRaw(prefs.getString(KEY_ROLE, null)),
            roles = roles,
            permissions = permissions,
            name = prefs.getString(KEY_NAME, null),
            companyName = prefs.getString(KEY_COMPANY_NAME, null),
            isCompanyAdmin = prefs.getBoolean(KEY_IS_COMPANY_ADMIN, false),
            rememberMe = prefs.getBoolean(KEY_REMEMBER_ME, false),
            expiresAt = prefs.getLong(KEY_EXPIRES_AT, 0L).takeIf { it > 0L },
        )
    }

    /**
     * Every field goes through one editor, so all the changes are applied together. apply() writes
     * to disk in the background and returns straight away.
     */
    fun writeSession(session: Session) {
        prefs.edit().apply {
            putString(KEY_ACCESS_TOKEN, session.token)
            putString(KEY_REFRESH_TOKEN, session.refreshToken)
            putString(KEY_USER_ID, session.userId)
            putString(KEY_EMAIL, session.email)
            putString(KEY_ROLE, session.role.rawId)
            // An empty list removes the key rather than storing an empty string. readSession then
            // returns an empty list for it.
            if (session.roles.isNotEmpty()) {
                // No role rawId or permission may contain LIST_DELIMITER, or it would split into
                // extra items on read.
                putString(KEY_ROLES, session.roles.joinToString(LIST_DELIMITER) { it.rawId })
            } else {
                remove(KEY_ROLES)
            }
            if (session.permissions.isNotEmpty()) {
                putString(KEY_PERMISSIONS, session.permissions.joinToString(LIST_DELIMITER))
            } else {
                remove(KEY_PERMISSIONS)
            }
            // putInt returns the editor, which is never null, so remove runs only when tenantId is
            // null. This clears any value left by an earlier session.
            session.tenantId?.let { putInt(KEY_TENANT_ID, it) } ?: remove(KEY_TENANT_ID)
            session.expiresAt?.let { putLong(KEY_EXPIRES_AT, it) } ?: remove(KEY_EXPIRES_AT)
            session.name?.let { putString(KEY_NAME, it) } ?: remove(KEY_NAME)
            session.companyName?.let { putString(KEY_COMPANY_NAME, it) } ?: remove(KEY_COMPANY_NAME)
            putBoolean(KEY_IS_COMPANY_ADMIN, session.isCompanyAdmin)
            putBoolean(KEY_REMEMBER_ME, session.rememberMe)
        }.apply()
    }

    /**
     * Removes every key, including remember_me, so readSession returns null afterwards.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * These names are the keys already written on devices. Renaming one leaves the old value
     * unreachable.
     */
    companion object {
        private const val PREFS_NAME = "torvanix_session"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_TENANT_ID = "tenant_id"
        private const val KEY_EMAIL = "email"
        private const val KEY_ROLE = "role"
        private const val KEY_ROLES = "roles"
        private const val KEY_PERMISSIONS = "permissions"
        private const val KEY_NAME = "name"
        private const val KEY_COMPANY_NAME = "company_name"
        private const val KEY_IS_COMPANY_ADMIN = "is_company_admin"
        private const val KEY_REMEMBER_ME = "remember_me"
        private const val KEY_EXPIRES_AT = "expires_at"
        private const val LIST_DELIMITER = "\u001F"
    }
}
