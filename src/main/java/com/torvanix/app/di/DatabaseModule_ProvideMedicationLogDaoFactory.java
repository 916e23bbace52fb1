/*
 * Supplies MedicationLogDao to the dependency graph. On every call, get() asks the database
 * provider for a TorvanixDatabase and hands it to DatabaseModule's provide method; this class
 * caches nothing itself.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.MedicationLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMedicationLogDaoFactory implements Factory<MedicationLogDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideMedicationLogDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MedicationLogDao get() {
    return provideMedicationLogDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideMedicationLogDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideMedicationLogDaoFactory(dbProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so consumers never receive a null
   * MedicationLogDao through this path.
   */
  public static MedicationLogDao provideMedicationLogDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMedicationLogDao(db));
  }
}
