/*
 * Supplies AhjBuildingDetailDao by resolving the database provider inside get. The database then
 * goes to DatabaseModule.INSTANCE through the static provideAhjBuildingDetailDao.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.AhjBuildingDetailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the building-detail DAO from TorvanixDatabase, so consumers depend on the DAO alone.
 */
public final class DatabaseModule_ProvideAhjBuildingDetailDaoFactory implements Factory<AhjBuildingDetailDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideAhjBuildingDetailDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AhjBuildingDetailDao get() {
    // Each call fetches the database again and asks the module for the DAO again; any reuse
    // depends on what the module returns.
    return provideAhjBuildingDetailDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAhjBuildingDetailDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideAhjBuildingDetailDaoFactory(dbProvider);
  }

  /**
   * Can be called directly with an existing database. A null DAO from the module throws
   * NullPointerException.
   */
  public static AhjBuildingDetailDao provideAhjBuildingDetailDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAhjBuildingDetailDao(db));
  }
}
