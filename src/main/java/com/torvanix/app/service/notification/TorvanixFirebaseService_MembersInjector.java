/*
 * injectMembers pulls a TokenStore, a SyncManager and an AuthRepository from its providers, in
 * that order, and assigns them through the three static inject methods, which write straight into
 * the service's fields. The constructor is private, so instances come from create. The static
 * setters also work on their own for callers that already hold the values.
 */
package com.torvanix.app.service.notification;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.AuthRepository;
import com.torvanix.app.data.sync.SyncManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills three fields on an existing TorvanixFirebaseService. Nothing is constructed here.
 */
public final class TorvanixFirebaseService_MembersInjector implements MembersInjector<TorvanixFirebaseService> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private TorvanixFirebaseService_MembersInjector(Provider<TokenStore> tokenStoreProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public void injectMembers(TorvanixFirebaseService instance) {
    // Each provider is asked on every injectMembers call. The assignments run one after another,
    // so if a provider throws, the fields after it stay unset.
    injectTokenStore(instance, tokenStoreProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static MembersInjector<TorvanixFirebaseService> create(
      Provider<TokenStore> tokenStoreProvider, Provider<SyncManager> syncManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new TorvanixFirebaseService_MembersInjector(tokenStoreProvider, syncManagerProvider, authRepositoryProvider);
  }

  public static void injectTokenStore(TorvanixFirebaseService instance, TokenStore tokenStore) {
    instance.tokenStore = tokenStore;
  }

  public static void injectSyncManager(TorvanixFirebaseService instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * A plain field write with no null check, so passing null leaves the field null.
   */
  public static void injectAuthRepository(TorvanixFirebaseService instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
