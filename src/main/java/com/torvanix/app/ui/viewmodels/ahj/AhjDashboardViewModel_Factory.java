/*
 * Builds AhjDashboardViewModel for Dagger from a TokenStore provider and an AhjRepository
 * provider. create stores both, and each get call draws one value from each and forwards them to
 * newInstance, which invokes the constructor directly.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AhjDashboardViewModel_Factory implements Factory<AhjDashboardViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private AhjDashboardViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AhjDashboardViewModel get() {
    // The token store is obtained first, then the repository; no instance is cached, so every call
    // makes a new view model.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static AhjDashboardViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new AhjDashboardViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static AhjDashboardViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new AhjDashboardViewModel(tokenStore, repo);
  }
}
