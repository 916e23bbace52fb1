/*
 * Creates ShiftScheduleViewModel objects for the dependency graph from two providers, a TokenStore
 * and an AhjRepository. create is the only way to build the factory. get then resolves both
 * providers on every call and passes the results to newInstance, so callers get a new view model
 * each time.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShiftScheduleViewModel_Factory implements Factory<ShiftScheduleViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private ShiftScheduleViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ShiftScheduleViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static ShiftScheduleViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new ShiftScheduleViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  /**
   * Static, so it can be used without a factory instance or any providers.
   */
  public static ShiftScheduleViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new ShiftScheduleViewModel(tokenStore, repo);
  }
}
