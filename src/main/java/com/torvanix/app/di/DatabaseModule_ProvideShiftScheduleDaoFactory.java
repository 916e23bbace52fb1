/*
 * Produces ShiftScheduleDao for the graph. get() resolves the TorvanixDatabase through its
 * provider each time and forwards it to DatabaseModule.provideShiftScheduleDao, passing the result
 * on once it is known not to be null.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.ShiftScheduleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideShiftScheduleDaoFactory implements Factory<ShiftScheduleDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideShiftScheduleDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ShiftScheduleDao get() {
    return provideShiftScheduleDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideShiftScheduleDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideShiftScheduleDaoFactory(dbProvider);
  }

  /**
   * A null from the module surfaces here as NullPointerException.
   */
  public static ShiftScheduleDao provideShiftScheduleDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideShiftScheduleDao(db));
  }
}
