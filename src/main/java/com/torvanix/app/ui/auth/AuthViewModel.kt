/*
 * Holds the sign-in screen state as one immutable AuthUiState in a StateFlow and moves it through
 * password login with an optional MFA step, passwordless code sign-in, password reset, role
 * switching and logout. Each action first marks the state as loading, then launches a coroutine in
 * viewModelScope that calls a use case or the repository and maps the returned AuthOutcome back
 * onto the state. The MFA token and magic-link value kept in state link a first call to its
 * follow-up, so verifyMfa and verifyMagicLink rely on an earlier call or a hydrate method having
 * set them.
 */
package com.torvanix.app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvanix.app.data.repository.AuthErrorReason
import com.torvanix.app.data.repository.AuthOutcome
import com.torvanix.app.data.repository.AuthRepository
import com.torvanix.app.data.repository.ForcedLogoutReason
import com.torvanix.app.domain.model.Role
import com.torvanix.app.domain.model.Session
import com.torvanix.app.domain.usecase.LoginUseCase
import com.torvanix.app.domain.usecase.LogoutUseCase
import com.torvanix.app.domain.usecase.VerifyMfaUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val loginUseCase: LoginUseCase,
    private val verifyMfaUseCase: VerifyMfaUseCase,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * The starting state comes from the repository's stored session, so a returning user starts
     * signed in. rememberMe copies that session's flag and is false when there is no session.
     */
    private val _state = MutableStateFlow(
        AuthUiState(
            session = authRepository.currentSession(),
            rememberMe = authRepository.currentSession()?.rememberMe ?: false
        )
    )
    /**
     * The UI only reads this view. All writes go through _state.update, which applies each change
     * atomically, so coroutines finishing at the same time don't lose each other's changes.
     */
    val state: StateFlow<AuthUiState> = _state.asStateFlow()

    /** Sign-outs the app did not ask for (a revoked session, a 401 during sync). */
    val forcedLogout: SharedFlow<ForcedLogoutReason> = authRepository.forcedLogout

    /**
     * Only the state changes here. The flag is read later, by the next login, verifyMfa or
     * verifyMagicLink call.
     */
    fun setRememberMe(value: Boolean) {
        _state.update { it.copy(rememberMe = value) }
    }

    fun login(email: String, password: String) {
        // Earlier error and info messages are cleared before the request, so a stale message is
        // not shown next to the new attempt.
        _state.update { it.copy(isLoading = true, error = null, infoMessage = null) }
        // The flag is read before the coroutine is launched, so the request uses the value it had
        // when login was called.
        val remember = _state.value.rememberMe
        viewModelScope.launch {
            // On Success the session is stored and any MFA token is dropped. On MfaRequired the
            // session stays unchanged and the token is kept for verifyMfa. On Error the reason and
            // message are recorded.
            when (val outcome = loginUseCase(email, password, rememberMe = remember)) {
                is AuthOutcome.Success -> _state.update {
                    it.copy(isLoading = false, session = outcome.session, mfaToken = null, error = null)
                }
                is AuthOutcome.MfaRequired -> _state.update {
                    it.copy(isLoading = false, mfaToken = outcome.mfaToken, error = null)
                }
                is AuthOutcome.Error -> _state.update {
                    it.copy(isLoading = false, error = AuthError(outcome.reason, outcome.message))
                }
            }
        }
    }

    /** Switches the session to [role]'s workspace; [onSwitched] gets the new session. A refusal is shown as the error. */
    fun switchRole(role: Role, onSwitched: (Session) -> Unit) {
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            when (val outcome = authRepository.switchRole(role)) {
                is AuthOutcome.Success -> {
                    _state.update { it.copy(isLoading = false, session = outcome.session, error = null) }
                    // onSwitched runs only after the state already holds the new session, on the
                    // viewModelScope coroutine.
                    onSwitched(outcome.session)
                }
                is AuthOutcome.Error -> _state.update {
                    it.copy(isLoading = false, error = AuthError(outcome.reason, outcome.message))
                }
                is AuthOutcome.MfaRequired -> Unit
            }
        }
    }

    fun verifyMfa(code: String) {
        // Without a token from login or hydrateMfaToken, an error is set and no request is made.
        // isLoading is not changed in this case.
        val token = _state.value.mfaToken ?: run {
            _state.update { it.copy(error = AuthError(AuthErrorReason.SERVER, "MFA session lost. Please sign in again.")) }
            return
        }
        _state.update { it.copy(isLoading = true, error = null) }
        val remember = _state.value.rememberMe
        viewModelScope.launch {
            when (val outcome = verifyMfaUseCase(token, code, rememberMe = remember)) {
                is AuthOutcome.Success -> _state.update {
                    // The token is cleared on success, so a second verifyMfa call ends in the
                    // missing-token branch above.
                    it.copy(isLoading = false, session = outcome.session, mfaToken = null, error = null)
                }
                // Not expected here; the state is left as it is.
                is AuthOutcome.MfaRequired -> Unit
                is AuthOutcome.Error -> _state.update {
                    it.copy(isLoading = false, error = AuthError(outcome.reason, outcome.message))
                }
            }
        }
    }

    /**
     * Sends a passwordless sign-in code. The server answers with an MFA
     * token, which is kept as the magic-link email and sent back by
     * [verifyMagicLink] together with the code.
     */
    fun sendMagicLink(email: String) {
        // A blank email is ignored and no error is shown.
        if (email.isBlank()) return
        _state.update { it.copy(isLoading = true, error = null, infoMessage = null) }
        viewModelScope.launch {
            when (val outcome = authRepository.sendMagicLink(email.trim())) {
                is AuthOutcome.MfaRequired -> _state.update {
                    it.copy(
                        isLoading = false,
                        magicLinkEmail = outcome.mfaToken,
                        infoMessage = "Code sent — check your email."
                    )
                }
                is AuthOutcome.Error -> _state.update {
                    it.copy(isLoading = false, error = AuthError(outcome.reason, outcome.message))
                }
                is AuthOutcome.Success -> Unit
            }
        }
    }

    fun verifyMagicLink(code: String) {
        // If no value is stored, the call does nothing and shows no error.
        val email = _state.value.magicLinkEmail ?: return
        _state.update { it.copy(isLoading = true, error = null) }
        val remember = _state.value.rememberMe
        viewModelScope.launch {
            when (val outcome = authRepository.verifyMagicLink(email, code, rememberMe = remember)) {
                is AuthOutcome.Success -> _state.update {
                    // On success the whole magic-link step is cleared along with the messages.
                    it.copy(
                        isLoading = false,
                        session = outcome.session,
                        magicLinkEmail = null,
                        infoMessage = null,
                        error = null
                    )
                }
                is AuthOutcome.Error -> _state.update {
                    it.copy(isLoading = false, error = AuthError(outcome.reason, outcome.message))
                }
                is AuthOutcome.MfaRequired -> Unit
            }
        }
    }

    fun cancelMagicLink() {
        // Only the magic-link step is reset. isLoading, the session and mfaToken keep their
        // values.
        _state.update { it.copy(magicLinkEmail = null, infoMessage = null, error = null) }
    }

    /** Pre-fills the magic-link flow. No-op if state already holds one. */
    fun hydrateMagicLinkEmail(email: String) {
        // Blank input is ignored. A value already in state wins, so one stored by sendMagicLink is
        // never overwritten.
        if (email.isBlank()) return
        _state.update { current ->
            if (current.magicLinkEmail != null) current else current.copy(magicLinkEmail = email)
        }
    }

    fun hydrateMfaToken(token: String) {
        // This follows the same rule as hydrateMagicLinkEmail: blank tokens are ignored and a
        // token already in state is kept.
        if (token.isBlank()) return
        _state.update { current ->
            if (current.mfaToken != null) current else current.copy(mfaToken = token)
        }
    }

    fun forgotPassword(email: String) {
        if (email.isBlank()) {
            // A blank email is reported as an INVALID_CREDENTIALS error without calling the
            // repository.
            _state.update { it.copy(error = AuthError(AuthErrorReason.INVALID_CREDENTIALS, "Enter your email first.")) }
            return
        }
        _state.update { it.copy(isLoading = true, error = null, infoMessage = null) }
        viewModelScope.launch {
            // The repository's MfaRequired outcome is treated as acceptance of the request. The
            // message is worded the same whether or not the account exists.
            when (val r = authRepository.forgotPassword(email.trim())) {
                is AuthOutcome.MfaRequired -> _state.update {
                    it.copy(isLoading = false, infoMessage = "If that email exists, a reset link is on the way.")
                }
                is AuthOutcome.Error -> _state.update {
                    it.copy(isLoading = false, error = AuthError(r.reason, r.message))
                }
                is AuthOutcome.Success -> Unit
            }
        }
    }

    /**
     * Each of these two methods clears only its own message field. Every other field, including
     * isLoading, keeps its value.
     */
    fun clearError() = _state.update { it.copy(error = null) }

    fun clearInfo() = _state.update { it.copy(infoMessage = null) }

    fun logout() {
        viewModelScope.launch {
            logoutUseCase()
            // This runs only after logoutUseCase returns. Replacing the whole state with defaults
            // clears the session, both tokens and the messages, and resets rememberMe to false.
            _state.value = AuthUiState()
        }
    }
}
