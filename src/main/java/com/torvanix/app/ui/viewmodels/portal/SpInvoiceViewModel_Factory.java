package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpInvoiceViewModel_Factory implements Factory<SpInvoiceViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private SpInvoiceViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Both providers are fetched afresh on each call, giving a new instance every time.
   */
  @Override
  public SpInvoiceViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static SpInvoiceViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new SpInvoiceViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  /**
   * This is static for callers that already hold both dependencies.
   */
  public static SpInvoiceViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new SpInvoiceViewModel(tokenStore, repo);
  }
}
