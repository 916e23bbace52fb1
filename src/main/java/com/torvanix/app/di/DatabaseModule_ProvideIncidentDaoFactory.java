/*
 * Provides an IncidentDao to injected code. get() resolves the database, then provideIncidentDao
 * asks the module instance for the DAO and enforces non-null.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.IncidentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideIncidentDaoFactory implements Factory<IncidentDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideIncidentDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public IncidentDao get() {
    // The database is fetched on each call; sharing of the database or the DAO depends on the
    // provider and module, not on this class.
    return provideIncidentDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideIncidentDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideIncidentDaoFactory(dbProvider);
  }

  public static IncidentDao provideIncidentDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIncidentDao(db));
  }
}
