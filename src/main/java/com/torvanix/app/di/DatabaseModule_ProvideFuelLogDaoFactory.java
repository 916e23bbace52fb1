/*
 * Produces FuelLogDao instances for injection by resolving the database from dbProvider and asking
 * DatabaseModule.INSTANCE for the matching DAO.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.FuelLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideFuelLogDaoFactory implements Factory<FuelLogDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideFuelLogDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FuelLogDao get() {
    return provideFuelLogDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideFuelLogDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideFuelLogDaoFactory(dbProvider);
  }

  /**
   * The wrapper adds only a non-null guarantee: a null from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static FuelLogDao provideFuelLogDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFuelLogDao(db));
  }
}
