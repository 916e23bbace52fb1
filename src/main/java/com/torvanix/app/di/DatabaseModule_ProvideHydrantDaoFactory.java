/*
 * Supplies a HydrantDao. get() pulls the TorvanixDatabase from the stored provider and passes it
 * to the static method that calls the module.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.HydrantDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideHydrantDaoFactory implements Factory<HydrantDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideHydrantDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HydrantDao get() {
    // No result is stored in the factory, so repeated calls re-run both the provider lookup and
    // the module call.
    return provideHydrantDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideHydrantDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideHydrantDaoFactory(dbProvider);
  }

  public static HydrantDao provideHydrantDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHydrantDao(db));
  }
}
