/*
 * Creates PortfolioDashboardViewModel instances for Dagger from a TokenStore provider and a
 * PortalRepository provider held since create; get resolves both and hands them to newInstance,
 * which alone invokes the constructor.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PortfolioDashboardViewModel_Factory implements Factory<PortfolioDashboardViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private PortfolioDashboardViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * A fresh view model comes back on every call, since both providers are queried again each time,
   * token store before repository.
   */
  @Override
  public PortfolioDashboardViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static PortfolioDashboardViewModel_Factory create(
      Provider<TokenStore> tokenStoreProvider, Provider<PortalRepository> repoProvider) {
    return new PortfolioDashboardViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  /**
   * Static, so callers already holding both dependencies can build the view model without
   * providers.
   */
  public static PortfolioDashboardViewModel newInstance(TokenStore tokenStore,
      PortalRepository repo) {
    return new PortfolioDashboardViewModel(tokenStore, repo);
  }
}
