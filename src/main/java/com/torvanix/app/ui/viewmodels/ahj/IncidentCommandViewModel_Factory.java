/*
 * Builds IncidentCommandViewModel objects for dependency injection: create() stores providers for
 * a TokenStore and an AhjRepository, and each get() resolves both and hands them to newInstance,
 * which calls the constructor.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncidentCommandViewModel_Factory implements Factory<IncidentCommandViewModel> {
  /**
   * The providers are kept for the factory's life and asked again on every get(), so whether the
   * same objects return depends on them.
   */
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private IncidentCommandViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public IncidentCommandViewModel get() {
    // Each call builds a new view model; the token store is resolved before the repository because
    // Java evaluates arguments left to right.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static IncidentCommandViewModel_Factory create(
      Provider<TokenStore> tokenStoreProvider, Provider<AhjRepository> repoProvider) {
    return new IncidentCommandViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  /**
   * Static so that callers already holding both dependencies can construct the view model without
   * a factory instance.
   */
  public static IncidentCommandViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new IncidentCommandViewModel(tokenStore, repo);
  }
}
