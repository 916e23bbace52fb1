/*
 * Sets the tokenStore and syncManager fields on an already created LocationTrackingService.
 * injectMembers reads each provider once per call, token store first and then sync manager, and
 * writes each value through the static setters. Other code can also call those setters directly
 * with values it already holds.
 */
package com.torvanix.app.service.location;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.sync.SyncManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationTrackingService_MembersInjector implements MembersInjector<LocationTrackingService> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private LocationTrackingService_MembersInjector(Provider<TokenStore> tokenStoreProvider,
      Provider<SyncManager> syncManagerProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public void injectMembers(LocationTrackingService instance) {
    // Providers are read here rather than at construction, so dependencies are fetched each time
    // injectMembers runs.
    injectTokenStore(instance, tokenStoreProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
  }

  public static MembersInjector<LocationTrackingService> create(
      Provider<TokenStore> tokenStoreProvider, Provider<SyncManager> syncManagerProvider) {
    return new LocationTrackingService_MembersInjector(tokenStoreProvider, syncManagerProvider);
  }

  public static void injectTokenStore(LocationTrackingService instance, TokenStore tokenStore) {
    instance.tokenStore = tokenStore;
  }

  public static void injectSyncManager(LocationTrackingService instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }
}
