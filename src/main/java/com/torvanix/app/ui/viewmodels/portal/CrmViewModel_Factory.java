/*
 * Assembles CrmViewModel from a token store and a portal repository. It holds only providers, so
 * the dependencies are fetched when a view model is requested.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CrmViewModel_Factory implements Factory<CrmViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private CrmViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CrmViewModel get() {
    // Builds a new CrmViewModel on each call. newInstance can also be called directly with
    // dependencies already in hand.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static CrmViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new CrmViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static CrmViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new CrmViewModel(tokenStore, repo);
  }
}
