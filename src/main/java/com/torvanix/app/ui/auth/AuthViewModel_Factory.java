/*
 * Supplies AuthViewModel instances to Dagger. The four providers are stored at creation and read
 * only in get(), which fetches an AuthRepository, LoginUseCase, VerifyMfaUseCase and LogoutUseCase
 * in that order and passes them to newInstance. newInstance calls the constructor directly, so
 * each get() returns a new view model. Whether the dependencies are shared depends on the
 * providers.
 */
package com.torvanix.app.ui.auth;

import com.torvanix.app.data.repository.AuthRepository;
import com.torvanix.app.domain.usecase.LoginUseCase;
import com.torvanix.app.domain.usecase.LogoutUseCase;
import com.torvanix.app.domain.usecase.VerifyMfaUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<VerifyMfaUseCase> verifyMfaUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<VerifyMfaUseCase> verifyMfaUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.verifyMfaUseCaseProvider = verifyMfaUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public AuthViewModel get() {
    // Arguments are evaluated left to right, so the repository provider is asked first, and a
    // failure there skips the use case providers.
    return newInstance(authRepositoryProvider.get(), loginUseCaseProvider.get(), verifyMfaUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<VerifyMfaUseCase> verifyMfaUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, loginUseCaseProvider, verifyMfaUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build a view model without
   * providers.
   */
  public static AuthViewModel newInstance(AuthRepository authRepository, LoginUseCase loginUseCase,
      VerifyMfaUseCase verifyMfaUseCase, LogoutUseCase logoutUseCase) {
    return new AuthViewModel(authRepository, loginUseCase, verifyMfaUseCase, logoutUseCase);
  }
}
