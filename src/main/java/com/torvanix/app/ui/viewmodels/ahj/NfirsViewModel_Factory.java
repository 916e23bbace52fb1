/*
 * Builds NfirsViewModel instances for the dependency graph from a TokenStore provider and an
 * AhjRepository provider. get reads both on every call and passes them to newInstance, which
 * returns a new view model each time.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NfirsViewModel_Factory implements Factory<NfirsViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  /**
   * Private, so instances come only from create.
   */
  private NfirsViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NfirsViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static NfirsViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new NfirsViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  /**
   * The argument order matches the NfirsViewModel constructor.
   */
  public static NfirsViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new NfirsViewModel(tokenStore, repo);
  }
}
