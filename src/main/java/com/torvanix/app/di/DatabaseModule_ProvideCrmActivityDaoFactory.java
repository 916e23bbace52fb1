/*
 * Builds a CrmActivityDao on demand from a database obtained through a Provider. The private
 * constructor leaves create() as the only way to get a factory.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CrmActivityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCrmActivityDaoFactory implements Factory<CrmActivityDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCrmActivityDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CrmActivityDao get() {
    // The database is resolved before the module is called. The result is not cached here, so each
    // get() goes through the module again.
    return provideCrmActivityDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCrmActivityDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCrmActivityDaoFactory(dbProvider);
  }

  public static CrmActivityDao provideCrmActivityDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCrmActivityDao(db));
  }
}
