/*
 * Builds FleetViewModel instances from a TokenStore provider and a PortalRepository provider
 * passed to create. get asks each provider for a value and hands both to newInstance, which runs
 * the constructor, so every get call returns a fresh view model.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FleetViewModel_Factory implements Factory<FleetViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private FleetViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public FleetViewModel get() {
    // The argument order must match the constructor, with the token store first and the repository
    // second.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static FleetViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new FleetViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static FleetViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new FleetViewModel(tokenStore, repo);
  }
}
