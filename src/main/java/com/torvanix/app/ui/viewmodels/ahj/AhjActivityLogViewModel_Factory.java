/*
 * Builds AhjActivityLogViewModel for Dagger from two providers, a TokenStore and an AhjRepository.
 * create stores the providers, and get draws one value from each on every call and hands both to
 * newInstance, which runs the constructor without going through Dagger.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AhjActivityLogViewModel_Factory implements Factory<AhjActivityLogViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private AhjActivityLogViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AhjActivityLogViewModel get() {
    // The token store is fetched before the repository, and each call returns a fresh view model
    // rather than a cached one.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static AhjActivityLogViewModel_Factory create(
      Provider<TokenStore> tokenStoreProvider, Provider<AhjRepository> repoProvider) {
    return new AhjActivityLogViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static AhjActivityLogViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new AhjActivityLogViewModel(tokenStore, repo);
  }
}
