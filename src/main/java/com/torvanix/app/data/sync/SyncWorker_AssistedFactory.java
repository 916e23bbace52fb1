/*
 * Declares the assisted factory through which SyncWorker instances are created at run time.
 */
package com.torvanix.app.data.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
