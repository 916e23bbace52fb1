/*
 * Builds PreIncidentPlanViewModel instances from providers of a TokenStore and an AhjRepository.
 * The providers are fixed when create runs. Each get pulls a value from both, in the order the
 * constructor takes them, and returns a new view model without caching.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AhjRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreIncidentPlanViewModel_Factory implements Factory<PreIncidentPlanViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AhjRepository> repoProvider;

  private PreIncidentPlanViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PreIncidentPlanViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static PreIncidentPlanViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<AhjRepository> repoProvider) {
    return new PreIncidentPlanViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  /**
   * Lets code that already holds both dependencies construct the view model directly, without
   * providers.
   */
  public static PreIncidentPlanViewModel newInstance(TokenStore tokenStore, AhjRepository repo) {
    return new PreIncidentPlanViewModel(tokenStore, repo);
  }
}
