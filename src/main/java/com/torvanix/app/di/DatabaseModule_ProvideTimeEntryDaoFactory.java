/*
 * Hands out TimeEntryDao by resolving TorvanixDatabase through the stored provider on every get()
 * and delegating to DatabaseModule.provideTimeEntryDao. No DAO is kept here.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.TimeEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideTimeEntryDaoFactory implements Factory<TimeEntryDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideTimeEntryDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TimeEntryDao get() {
    return provideTimeEntryDao(dbProvider.get());
  }

  /**
   * Keeps the provider without calling it, so no database is requested until get().
   */
  public static DatabaseModule_ProvideTimeEntryDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideTimeEntryDaoFactory(dbProvider);
  }

  public static TimeEntryDao provideTimeEntryDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTimeEntryDao(db));
  }
}
