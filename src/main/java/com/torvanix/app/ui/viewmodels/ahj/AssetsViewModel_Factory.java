/*
 * Builds AssetsViewModel for Dagger from a TokenStore provider and an AhjRepository provider.
 * create keeps both, and each get call draws one value from each and hands them to newInstance,
 * which runs the constructor directly.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetsViewModel_Factory implements Factory<AssetsViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private AssetsViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AssetsViewModel get() {
    // Token store is fetched before the repository, and each call returns a new view model.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static AssetsViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new AssetsViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static AssetsViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new AssetsViewModel(tokenStore, repo);
  }
}
