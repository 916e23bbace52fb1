/*
 * Builds a DispatchViewModel from a TokenStore provider and a PortalRepository provider that
 * create keeps. Each get call fetches a value from both providers and passes them to newInstance,
 * which calls the constructor, so every get call yields a separate view model.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DispatchViewModel_Factory implements Factory<DispatchViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private DispatchViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public DispatchViewModel get() {
    // Arguments must stay in constructor order, with the token store first and the repository
    // second.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static DispatchViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new DispatchViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static DispatchViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new DispatchViewModel(tokenStore, repo);
  }
}
