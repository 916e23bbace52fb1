/*
 * Creates SyncQueueViewModel objects on request: create captures one provider for the SyncQueueDao
 * and one for the SyncManager. Each get call asks both providers for a value and passes the pair
 * to newInstance, which calls the view model constructor.
 */
package com.torvanix.app.ui.screens.shared;

import com.torvanix.app.data.sync.SyncManager;
import com.torvanix.app.data.sync.SyncQueueDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncQueueViewModel_Factory implements Factory<SyncQueueViewModel> {
  private final Provider<SyncQueueDao> syncQueueDaoProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private SyncQueueViewModel_Factory(Provider<SyncQueueDao> syncQueueDaoProvider,
      Provider<SyncManager> syncManagerProvider) {
    this.syncQueueDaoProvider = syncQueueDaoProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public SyncQueueViewModel get() {
    // Nothing is cached here, so every get builds a new view model; whether the two dependencies
    // are shared depends on the providers given to create.
    return newInstance(syncQueueDaoProvider.get(), syncManagerProvider.get());
  }

  public static SyncQueueViewModel_Factory create(Provider<SyncQueueDao> syncQueueDaoProvider,
      Provider<SyncManager> syncManagerProvider) {
    return new SyncQueueViewModel_Factory(syncQueueDaoProvider, syncManagerProvider);
  }

  public static SyncQueueViewModel newInstance(SyncQueueDao syncQueueDao, SyncManager syncManager) {
    return new SyncQueueViewModel(syncQueueDao, syncManager);
  }
}
