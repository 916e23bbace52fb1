/*
 * Makes SocialViewModel instances for Dagger from a TokenStore provider and a PortalRepository
 * provider captured by create; get pulls one value from each and passes both to newInstance, where
 * the constructor runs.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SocialViewModel_Factory implements Factory<SocialViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private SocialViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  /**
   * Both providers are queried anew on every call, token store first, so each call yields a
   * separate view model.
   */
  @Override
  public SocialViewModel get() {
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static SocialViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new SocialViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static SocialViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new SocialViewModel(tokenStore, repo);
  }
}
