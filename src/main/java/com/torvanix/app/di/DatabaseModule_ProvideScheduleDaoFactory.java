/*
 * Supplies ScheduleDao by asking the provider for a TorvanixDatabase on every get() and delegating
 * to DatabaseModule.provideScheduleDao; this class caches nothing.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.ScheduleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideScheduleDaoFactory implements Factory<ScheduleDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideScheduleDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ScheduleDao get() {
    return provideScheduleDao(dbProvider.get());
  }

  /**
   * The private constructor leaves this as the only way to build the factory. The provider is
   * held, not called, until get().
   */
  public static DatabaseModule_ProvideScheduleDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideScheduleDaoFactory(dbProvider);
  }

  public static ScheduleDao provideScheduleDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideScheduleDao(db));
  }
}
