/*
 * Provides an EquipmentDao. get() resolves the TorvanixDatabase from its provider, then calls
 * provideEquipmentDao, which delegates to the module and null-checks the result.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.EquipmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideEquipmentDaoFactory implements Factory<EquipmentDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideEquipmentDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EquipmentDao get() {
    // The database is requested fresh from the provider on every get(); whether that yields the
    // same instance is up to that provider.
    return provideEquipmentDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideEquipmentDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideEquipmentDaoFactory(dbProvider);
  }

  public static EquipmentDao provideEquipmentDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEquipmentDao(db));
  }
}
