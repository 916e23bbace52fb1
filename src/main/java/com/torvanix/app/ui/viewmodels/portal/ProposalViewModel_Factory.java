/*
 * Produces ProposalViewModel objects for Dagger; create stores a TokenStore provider and a
 * PortalRepository provider, and get resolves one of each and passes them to newInstance, the only
 * caller of the constructor.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProposalViewModel_Factory implements Factory<ProposalViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private ProposalViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * No caching here: every call re-resolves both providers, token store first, and constructs
   * another view model.
   */
  @Override
  public ProposalViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static ProposalViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new ProposalViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static ProposalViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new ProposalViewModel(tokenStore, repo);
  }
}
