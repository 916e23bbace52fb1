/*
 * Signs the user out by delegating to the auth repository's logout, with no other work.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.repository.AuthRepository
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke() {
        authRepository.logout()
    }
}
