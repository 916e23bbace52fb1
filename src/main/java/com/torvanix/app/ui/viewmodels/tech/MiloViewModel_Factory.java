/*
 * Builds MiloViewModel instances for Dagger from a token-store provider and a MiloRepository
 * provider. create stores them, and each get resolves both, in that order, then passes them to
 * newInstance, which calls the constructor.
 */
package com.torvanix.app.ui.viewmodels.tech;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.MiloRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MiloViewModel_Factory implements Factory<MiloViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<MiloRepository> miloRepositoryProvider;

  private MiloViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<MiloRepository> miloRepositoryProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.miloRepositoryProvider = miloRepositoryProvider;
  }

  @Override
  public MiloViewModel get() {
    // Each call makes a new view model and asks both providers again; sharing depends on their
    // bindings.
    return newInstance(tokenStoreProvider.get(), miloRepositoryProvider.get());
  }

  public static MiloViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<MiloRepository> miloRepositoryProvider) {
    return new MiloViewModel_Factory(tokenStoreProvider, miloRepositoryProvider);
  }

  public static MiloViewModel newInstance(TokenStore tokenStore, MiloRepository miloRepository) {
    return new MiloViewModel(tokenStore, miloRepository);
  }
}
