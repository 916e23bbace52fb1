/*
 * Creates CommissionViewModel instances from a token store and a portal repository. Both come from
 * Dagger providers at construction time, not when the factory itself is made.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommissionViewModel_Factory implements Factory<CommissionViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private CommissionViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CommissionViewModel get() {
    // Nothing is cached. Every get() calls the providers again and builds a new view model, so any
    // sharing of dependencies depends on what the providers return.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static CommissionViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new CommissionViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static CommissionViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new CommissionViewModel(tokenStore, repo);
  }
}
