/*
 * Builds SyncManager from an Android Context, the sync-queue DAO and a Gson instance, each
 * supplied through a provider. create stores the providers; get resolves them in constructor order
 * and passes them to newInstance.
 */
package com.torvanix.app.data.sync;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncManager_Factory implements Factory<SyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SyncQueueDao> syncQueueDaoProvider;

  private final Provider<Gson> gsonProvider;

  private SyncManager_Factory(Provider<Context> contextProvider,
      Provider<SyncQueueDao> syncQueueDaoProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.syncQueueDaoProvider = syncQueueDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SyncManager get() {
    // A new SyncManager is constructed on every call. Any sharing of a single instance has to come
    // from outside this factory.
    return newInstance(contextProvider.get(), syncQueueDaoProvider.get(), gsonProvider.get());
  }

  public static SyncManager_Factory create(Provider<Context> contextProvider,
      Provider<SyncQueueDao> syncQueueDaoProvider, Provider<Gson> gsonProvider) {
    return new SyncManager_Factory(contextProvider, syncQueueDaoProvider, gsonProvider);
  }

  public static SyncManager newInstance(Context context, SyncQueueDao syncQueueDao, Gson gson) {
    return new SyncManager(context, syncQueueDao, gson);
  }
}
