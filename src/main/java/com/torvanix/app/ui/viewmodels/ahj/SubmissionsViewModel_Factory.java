/*
 * Builds SubmissionsViewModel instances from a TokenStore provider and an AhjRepository provider.
 * The factory holds only the providers. Each get call reads both, in constructor order, and passes
 * them to newInstance, which builds a new view model every time.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmissionsViewModel_Factory implements Factory<SubmissionsViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  /**
   * The private constructor leaves create as the only way to obtain this factory.
   */
  private SubmissionsViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public SubmissionsViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static SubmissionsViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new SubmissionsViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static SubmissionsViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new SubmissionsViewModel(tokenStore, repo);
  }
}
