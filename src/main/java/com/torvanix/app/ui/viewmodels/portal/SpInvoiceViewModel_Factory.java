package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpInvoiceViewModel_Factory implements Factory<SpInvoiceViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private SpInvoiceViewModel_Factory(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  /**
   * This view model needs only the token store, fetched afresh from its provider on each call,
   * giving a new instance every time.
   */
  @Override
  public SpInvoiceViewModel get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static SpInvoiceViewModel_Factory create(Provider<TokenStore> tokenStoreProvider) {
    return new SpInvoiceViewModel_Factory(tokenStoreProvider);
  }

  /**
   * This is static for callers that already hold a token store.
   */
  public static SpInvoiceViewModel newInstance(TokenStore tokenStore) {
    return new SpInvoiceViewModel(tokenStore);
  }
}
