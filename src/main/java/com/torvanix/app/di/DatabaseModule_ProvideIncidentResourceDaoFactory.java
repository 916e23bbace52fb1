/*
 * Dagger Factory for IncidentResourceDao. It stores only a Provider of TorvanixDatabase, so the
 * database is requested when get() runs, and the module turns that database into the DAO.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.IncidentResourceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideIncidentResourceDaoFactory implements Factory<IncidentResourceDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideIncidentResourceDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public IncidentResourceDao get() {
    return provideIncidentResourceDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideIncidentResourceDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideIncidentResourceDaoFactory(dbProvider);
  }

  /**
   * Separated from get() so it can be used with an existing database. The checkNotNullFromProvides
   * wrapper guarantees a non-null DAO or a NullPointerException.
   */
  public static IncidentResourceDao provideIncidentResourceDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIncidentResourceDao(db));
  }
}
