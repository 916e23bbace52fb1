/*
 * Builds PaymentViewModel objects for Dagger: create wraps a TokenStore provider and a
 * PortalRepository provider, get draws one value from each, and newInstance is the single place
 * that calls the constructor.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private PaymentViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Each call asks both providers again, token store first, and always constructs a new view
   * model.
   */
  @Override
  public PaymentViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new PaymentViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static PaymentViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new PaymentViewModel(tokenStore, repo);
  }
}
