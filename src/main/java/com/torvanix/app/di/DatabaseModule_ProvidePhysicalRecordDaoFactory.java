/*
 * Returns PhysicalRecordDao to the dependency graph. Each get() resolves the TorvanixDatabase from
 * its provider, hands it to DatabaseModule.providePhysicalRecordDao and returns the checked
 * result.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.PhysicalRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidePhysicalRecordDaoFactory implements Factory<PhysicalRecordDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvidePhysicalRecordDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PhysicalRecordDao get() {
    return providePhysicalRecordDao(dbProvider.get());
  }

  /**
   * This is the only way to build the factory, because the constructor is private. The provider is
   * kept unresolved until the first get().
   */
  public static DatabaseModule_ProvidePhysicalRecordDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvidePhysicalRecordDaoFactory(dbProvider);
  }

  public static PhysicalRecordDao providePhysicalRecordDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePhysicalRecordDao(db));
  }
}
