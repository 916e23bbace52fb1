/*
 * Registers SyncWorker's assisted factory in the worker-factory map.
 */
package com.torvanix.app.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncWorker_HiltModule {
  /**
   * The key must match SyncWorker's fully qualified class name, or lookup by name fails.
   */
  @Binds
  @IntoMap
  @StringKey("com.torvanix.app.data.sync.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
