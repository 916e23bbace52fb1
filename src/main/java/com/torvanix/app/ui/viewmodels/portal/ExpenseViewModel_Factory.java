/*
 * Builds ExpenseViewModel instances from two providers stored by create, one for TokenStore and
 * one for PortalRepository. Every get call fetches a value from both and passes them to
 * newInstance, which calls the constructor directly, so no instance is reused between calls.
 */
package com.torvanix.app.ui.viewmodels.portal;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.PortalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpenseViewModel_Factory implements Factory<ExpenseViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<PortalRepository> repoProvider;

  private ExpenseViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ExpenseViewModel get() {
    // The order matches the constructor, with the token store first and the repository second.
    return newInstance(tokenStoreProvider.get(), repoProvider.get());
  }

  public static ExpenseViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<PortalRepository> repoProvider) {
    return new ExpenseViewModel_Factory(tokenStoreProvider, repoProvider);
  }

  public static ExpenseViewModel newInstance(TokenStore tokenStore, PortalRepository repo) {
    return new ExpenseViewModel(tokenStore, repo);
  }
}
