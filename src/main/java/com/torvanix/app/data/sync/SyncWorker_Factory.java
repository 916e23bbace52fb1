/*
 * Builds SyncWorker instances that need two values known only when work runs, a Context and
 * WorkerParameters. It also needs six dependencies held as providers: the sync-queue and conflict
 * DAOs, an OkHttpClient, Gson, the token store and the auth repository. Unlike the other factories
 * it does not implement Factory, because its get takes the two runtime values as arguments. get
 * resolves the six providers at call time and passes everything to newInstance in constructor
 * order.
 */
package com.torvanix.app.data.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.local.dao.SyncConflictDao;
import com.torvanix.app.data.repository.AuthRepository;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SyncWorker_Factory {
  /**
   * Providers exist only for the six injected dependencies. Context and WorkerParameters are never
   * stored, since they are given per call.
   */
  private final Provider<SyncQueueDao> syncQueueDaoProvider;

  private final Provider<SyncConflictDao> conflictDaoProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private SyncWorker_Factory(Provider<SyncQueueDao> syncQueueDaoProvider,
      Provider<SyncConflictDao> conflictDaoProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.syncQueueDaoProvider = syncQueueDaoProvider;
    this.conflictDaoProvider = conflictDaoProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * context and params pass from the caller unchanged, and each call builds a new worker.
   */
  public SyncWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, syncQueueDaoProvider.get(), conflictDaoProvider.get(), clientProvider.get(), gsonProvider.get(), tokenStoreProvider.get(), authRepositoryProvider.get());
  }

  public static SyncWorker_Factory create(Provider<SyncQueueDao> syncQueueDaoProvider,
      Provider<SyncConflictDao> conflictDaoProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SyncWorker_Factory(syncQueueDaoProvider, conflictDaoProvider, clientProvider, gsonProvider, tokenStoreProvider, authRepositoryProvider);
  }

  public static SyncWorker newInstance(Context context, WorkerParameters params,
      SyncQueueDao syncQueueDao, SyncConflictDao conflictDao, OkHttpClient client, Gson gson,
      TokenStore tokenStore, AuthRepository authRepository) {
    return new SyncWorker(context, params, syncQueueDao, conflictDao, client, gson, tokenStore, authRepository);
  }
}
