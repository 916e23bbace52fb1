/*
 * Supplies CustomerBuildingDetailViewModel to Dagger by combining a token store and a portal
 * repository obtained through providers.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerBuildingDetailViewModel_Factory implements Factory<CustomerBuildingDetailViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private CustomerBuildingDetailViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CustomerBuildingDetailViewModel get() {
    // Each call asks both providers again, token store first, and returns a distinct view model.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  /**
   * Stores the providers without resolving them, so building the factory never triggers dependency
   * creation.
   */
  public static CustomerBuildingDetailViewModel_Factory create(
      Provider<TokenStore> tokenStoreProvider, Provider<PortalRepository> repoProvider) {
    return new CustomerBuildingDetailViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static CustomerBuildingDetailViewModel newInstance(TokenStore tokenStore,
      PortalRepository repo) {
    return new CustomerBuildingDetailViewModel(tokenStore, repo);
  }
}
