/*
 * Supplies CommissionDao. get asks the database provider for TorvanixDatabase and passes it to
 * provideCommissionDao, which calls DatabaseModule.INSTANCE and null-checks the DAO.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CommissionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the commission DAO from TorvanixDatabase, so consumers depend on the DAO alone.
 */
public final class DatabaseModule_ProvideCommissionDaoFactory implements Factory<CommissionDao> {
  /**
   * Stored by create and resolved only inside get.
   */
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCommissionDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CommissionDao get() {
    return provideCommissionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCommissionDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCommissionDaoFactory(dbProvider);
  }

  /**
   * Use this static form when the database is already resolved. A null DAO from the module throws
   * NullPointerException.
   */
  public static CommissionDao provideCommissionDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommissionDao(db));
  }
}
