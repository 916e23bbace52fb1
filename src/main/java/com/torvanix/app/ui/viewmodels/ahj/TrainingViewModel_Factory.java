/*
 * Builds a TrainingViewModel from a token store and an AHJ repository. Both are resolved through
 * Dagger providers only when get() runs, so each call yields a fresh view model with freshly
 * requested dependencies.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrainingViewModel_Factory implements Factory<TrainingViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private TrainingViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public TrainingViewModel get() {
    // The token store is requested before the repository, and each get() constructs a new instance
    // instead of caching one.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static TrainingViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new TrainingViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static TrainingViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new TrainingViewModel(tokenStore, repo);
  }
}
