/*
 * Builds InvestigationViewModel instances from providers of a TokenStore and an AhjRepository.
 * create stores the two providers. Each get call then reads both and hands them to newInstance in
 * constructor order, so every call yields a new view model.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvestigationViewModel_Factory implements Factory<InvestigationViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private InvestigationViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public InvestigationViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static InvestigationViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new InvestigationViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and need no providers.
   */
  public static InvestigationViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new InvestigationViewModel(tokenStore, repo);
  }
}
