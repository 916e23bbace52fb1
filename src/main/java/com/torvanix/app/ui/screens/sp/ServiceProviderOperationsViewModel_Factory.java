/*
 * Creates ServiceProviderOperationsViewModel objects: create captures providers for TokenStore and
 * TechApi. Each get fetches one value from each provider and passes them, token store first, to
 * newInstance, which calls the constructor.
 */
package com.torvanix.app.ui.screens.sp;

import com.torvanix.app.data.api.TechApi;
import com.torvanix.app.data.local.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceProviderOperationsViewModel_Factory implements Factory<ServiceProviderOperationsViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<TechApi> techApiProvider;

  private ServiceProviderOperationsViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<TechApi> techApiProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.techApiProvider = techApiProvider;
  }

  @Override
  public ServiceProviderOperationsViewModel get() {
    // No instance is kept between calls, so each get returns a new view model built from whatever
    // the providers supply at that moment.
    return newInstance(tokenStoreProvider.get(), techApiProvider.get());
  }

  public static ServiceProviderOperationsViewModel_Factory create(
      Provider<TokenStore> tokenStoreProvider, Provider<TechApi> techApiProvider) {
    return new ServiceProviderOperationsViewModel_Factory(tokenStoreProvider, techApiProvider);
  }

  public static ServiceProviderOperationsViewModel newInstance(TokenStore tokenStore,
      TechApi techApi) {
    return new ServiceProviderOperationsViewModel(tokenStore, techApi);
  }
}
