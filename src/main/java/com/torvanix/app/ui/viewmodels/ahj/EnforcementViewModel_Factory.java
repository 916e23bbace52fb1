/*
 * Builds EnforcementViewModel objects for dependency injection: create() stores a TokenStore
 * provider and an AhjRepository provider, and each get() resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnforcementViewModel_Factory implements Factory<EnforcementViewModel> {
  /**
   * Both providers live as long as the factory and are asked again on every get(), so reuse of
   * results depends on them.
   */
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private EnforcementViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public EnforcementViewModel get() {
    // A new view model comes back on each call; the token store is fetched before the repository
    // by left-to-right argument evaluation.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static EnforcementViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new EnforcementViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  /**
   * Static, allowing construction from already resolved dependencies without a factory instance.
   */
  public static EnforcementViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new EnforcementViewModel(tokenStore, repo);
  }
}
