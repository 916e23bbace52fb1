/*
 * Produces a CustomerBuildingDao for injection. The factory keeps only a Provider of the database,
 * so the database is fetched lazily at each get() rather than when create() is called.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CustomerBuildingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCustomerBuildingDaoFactory implements Factory<CustomerBuildingDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCustomerBuildingDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerBuildingDao get() {
    return provideCustomerBuildingDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCustomerBuildingDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCustomerBuildingDaoFactory(dbProvider);
  }

  /**
   * Pure delegation: the module call decides which DAO comes back. This wrapper only guarantees,
   * via checkNotNullFromProvides, that the value is non-null or an exception is thrown.
   */
  public static CustomerBuildingDao provideCustomerBuildingDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCustomerBuildingDao(db));
  }
}
