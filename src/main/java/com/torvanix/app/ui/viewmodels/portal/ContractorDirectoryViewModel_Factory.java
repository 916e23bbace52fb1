/*
 * Produces ContractorDirectoryViewModel objects for Dagger by pairing a token store with a portal
 * repository, both pulled from providers on each request.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContractorDirectoryViewModel_Factory implements Factory<ContractorDirectoryViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  /**
   * Private, so instances come only from create(), which stores the providers without calling
   * them.
   */
  private ContractorDirectoryViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ContractorDirectoryViewModel get() {
    // The token store resolves first, then the repository; if either provider throws, construction
    // stops before the view model exists.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static ContractorDirectoryViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new ContractorDirectoryViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static ContractorDirectoryViewModel newInstance(TokenStore tokenStore,
      PortalRepository repo) {
    return new ContractorDirectoryViewModel(tokenStore, repo);
  }
}
