/*
 * Supplies a DepartmentAssetDao. get() pulls a database from dbProvider and feeds it to the static
 * provider method, which asks the shared module instance for the DAO.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.DepartmentAssetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDepartmentAssetDaoFactory implements Factory<DepartmentAssetDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideDepartmentAssetDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DepartmentAssetDao get() {
    return provideDepartmentAssetDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideDepartmentAssetDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideDepartmentAssetDaoFactory(dbProvider);
  }

  /**
   * Separated from get() so the DAO can also be built from a given database.
   * checkNotNullFromProvides converts a null module result into a NullPointerException.
   */
  public static DepartmentAssetDao provideDepartmentAssetDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDepartmentAssetDao(db));
  }
}
