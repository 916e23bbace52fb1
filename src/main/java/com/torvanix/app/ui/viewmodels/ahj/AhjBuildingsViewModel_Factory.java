/*
 * Builds AhjBuildingsViewModel for Dagger from a TokenStore provider and an AhjRepository
 * provider. create keeps both providers, and each get call pulls one value from each and passes
 * them to newInstance, which calls the constructor and can also be used without providers.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AhjBuildingsViewModel_Factory implements Factory<AhjBuildingsViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private AhjBuildingsViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AhjBuildingsViewModel get() {
    // Order is token store then repository; a new view model comes back on every call.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static AhjBuildingsViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new AhjBuildingsViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static AhjBuildingsViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new AhjBuildingsViewModel(tokenStore, repo);
  }
}
