package com.torvanix.app.ui.auth

import com.torvanix.app.domain.model.Session

/**
 * Immutable auth flow snapshot; a null field means that step or message is absent.
 */
data class AuthUiState(
    val session: Session? = null,
    /** Non-null while an MFA challenge is pending. */
    val mfaToken: String? = null,
    /** Non-null while a magic-link flow awaits the user (holds the email). */
    val magicLinkEmail: String? = null,
    val infoMessage: String? = null,
    val rememberMe: Boolean = false,
    val isLoading: Boolean = false,
    val error: AuthError? = null,
)
