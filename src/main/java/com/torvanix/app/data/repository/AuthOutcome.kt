/*
 * Result of a sign-in attempt: a session on success, a token when an MFA step is needed, or an
 * error whose reason defaults to SERVER.
 */
package com.torvanix.app.data.repository

import com.torvanix.app.domain.model.Session

sealed interface AuthOutcome {
    data class Success(val session: Session) : AuthOutcome
    data class MfaRequired(val mfaToken: String) : AuthOutcome
    data class Error(val code: Int, val message: String, val reason: AuthErrorReason = AuthErrorReason.SERVER) : AuthOutcome
}
