/*
 * Checks an MFA code before passing it to AuthRepository.verifyMfa: surrounding whitespace is
 * trimmed, and a code shorter than 6 or longer than 8 characters gets a 400 INVALID_CREDENTIALS
 * error without a repository call.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.repository.AuthErrorReason
import com.torvanix.app.data.repository.AuthOutcome
import com.torvanix.app.data.repository.AuthRepository
import javax.inject.Inject

class VerifyMfaUseCase @Inject constructor(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(mfaToken: String, code: String, rememberMe: Boolean): AuthOutcome {
        val normalized = code.trim()
        // Only the length is checked, not the digits: " 123456 " trims to 6 characters and passes.
        if (normalized.length !in 6..8) {
            return AuthOutcome.Error(
                code = 400,
                message = "Enter the 6-digit code from your authenticator app.",
                reason = AuthErrorReason.INVALID_CREDENTIALS,
            )
        }
        return authRepository.verifyMfa(
            mfaToken = mfaToken,
            code = normalized,
            rememberMe = rememberMe,
        )
    }
}
