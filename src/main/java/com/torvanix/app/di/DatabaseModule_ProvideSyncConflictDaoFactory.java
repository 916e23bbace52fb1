/*
 * Supplies SyncConflictDao. Every get() obtains a TorvanixDatabase from the provider and hands it
 * to DatabaseModule.provideSyncConflictDao, and the static helper refuses a null DAO.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.SyncConflictDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideSyncConflictDaoFactory implements Factory<SyncConflictDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideSyncConflictDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SyncConflictDao get() {
    return provideSyncConflictDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideSyncConflictDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideSyncConflictDaoFactory(dbProvider);
  }

  /**
   * This can be used directly with an existing database, bypassing the provider. A null result
   * throws NullPointerException.
   */
  public static SyncConflictDao provideSyncConflictDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSyncConflictDao(db));
  }
}
