/*
 * Builds UnreadBadgeViewModel instances for Dagger. create captures the TokenStore and
 * SharedRepository providers, and each get call takes one value from each provider and forwards
 * them to newInstance, which runs the two-argument constructor.
 */
package com.torvanix.app.ui.viewmodels.shared;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.SharedRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnreadBadgeViewModel_Factory implements Factory<UnreadBadgeViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<SharedRepository> repoProvider;

  private UnreadBadgeViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<SharedRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public UnreadBadgeViewModel get() {
    // Dependencies are resolved per call. The provider bindings' scope alone decides whether
    // separate view models receive the same TokenStore or SharedRepository.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static UnreadBadgeViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<SharedRepository> repoProvider) {
    return new UnreadBadgeViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static UnreadBadgeViewModel newInstance(TokenStore tokenStore, SharedRepository repo) {
    return new UnreadBadgeViewModel(tokenStore, repo);
  }
}
