/*
 * Wraps DatabaseModule's CustomerContractorDao provider as a Dagger Factory. get() first obtains
 * the TorvanixDatabase from its provider, then passes it to the static method that calls the
 * module and null-checks the answer.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CustomerContractorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCustomerContractorDaoFactory implements Factory<CustomerContractorDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCustomerContractorDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerContractorDao get() {
    return provideCustomerContractorDao(dbProvider.get());
  }

  /**
   * Stores the given provider without checking it. A null dbProvider only fails later, when get()
   * dereferences it.
   */
  public static DatabaseModule_ProvideCustomerContractorDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCustomerContractorDaoFactory(dbProvider);
  }

  public static CustomerContractorDao provideCustomerContractorDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCustomerContractorDao(db));
  }
}
