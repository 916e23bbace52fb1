/*
 * Fills MainActivity's token store field. injectMembers asks the provider passed to create for a
 * TokenStore and hands it to the static injectTokenStore helper, which can also be called directly
 * with a TokenStore that is already built.
 */
package com.torvanix.app;

import com.torvanix.app.data.local.TokenStore;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<TokenStore> tokenStoreProvider;

  private MainActivity_MembersInjector(Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectTokenStore(instance, tokenStoreProvider.get());
  }

  public static MembersInjector<MainActivity> create(Provider<TokenStore> tokenStoreProvider) {
    return new MainActivity_MembersInjector(tokenStoreProvider);
  }

  // Plain field write, so tokenStore must be visible to this package, and a null argument is
  // stored as is.
  public static void injectTokenStore(MainActivity instance, TokenStore tokenStore) {
    instance.tokenStore = tokenStore;
  }
}
