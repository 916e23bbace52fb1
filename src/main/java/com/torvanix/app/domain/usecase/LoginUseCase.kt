/*
 * Validates login input before calling the auth repository: the email is trimmed, and an empty
 * email or password ends in an error outcome without any repository call.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.repository.AuthErrorReason
import com.torvanix.app.data.repository.AuthOutcome
import com.torvanix.app.data.repository.AuthRepository
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(email: String, password: String, rememberMe: Boolean): AuthOutcome {
        val trimmed = email.trim()
        // Only the email is trimmed, so a password made only of spaces still reaches the
        // repository.
        if (trimmed.isEmpty() || password.isEmpty()) {
            return AuthOutcome.Error(
                code = 400,
                message = "Enter your email and password.",
                reason = AuthErrorReason.INVALID_CREDENTIALS,
            )
        }
        return authRepository.login(trimmed, password, rememberMe)
    }
}
