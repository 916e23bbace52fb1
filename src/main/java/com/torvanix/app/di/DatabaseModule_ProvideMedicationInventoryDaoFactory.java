/*
 * Factory for MedicationInventoryDao. It keeps a Provider of TorvanixDatabase, resolves it only
 * when get() is called, and has DatabaseModule.INSTANCE build the DAO from that database.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.MedicationInventoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMedicationInventoryDaoFactory implements Factory<MedicationInventoryDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideMedicationInventoryDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MedicationInventoryDao get() {
    // No instance is remembered here, so each call re-resolves the database and re-asks the
    // module; whether the DAO is shared depends on them.
    return provideMedicationInventoryDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideMedicationInventoryDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideMedicationInventoryDaoFactory(dbProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException, keeping
   * null out of injected code.
   */
  public static MedicationInventoryDao provideMedicationInventoryDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMedicationInventoryDao(db));
  }
}
