/*
 * Builds SettingsViewModel instances for Dagger. Unlike the two-dependency factories beside it,
 * this factory takes a third provider, for Gson. create stores all three providers, and get
 * resolves them in the order TokenStore, SharedRepository, then Gson before passing them to
 * newInstance.
 */
package com.torvanix.app.ui.viewmodels.shared;

import com.google.gson.Gson;
import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.SharedRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<SharedRepository> repoProvider;

  private final Provider<Gson> gsonProvider;

  private SettingsViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<SharedRepository> repoProvider, Provider<Gson> gsonProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The argument order must match the SettingsViewModel constructor: token store, then
    // repository, then Gson. Each provider is queried anew on every call.
    return newInstance(tokenStoreProvider.get(), repoProvider.get(), gsonProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<SharedRepository> repoProvider, Provider<Gson> gsonProvider) {
    return new SettingsViewModel_Factory(tokenStoreProvider, repoProvider, gsonProvider);
  }

  /**
   * Called by get, and usable directly with values already in hand, bypassing the providers.
   */
  public static SettingsViewModel newInstance(TokenStore tokenStore, SharedRepository repo,
      Gson gson) {
    return new SettingsViewModel(tokenStore, repo, gson);
  }
}
