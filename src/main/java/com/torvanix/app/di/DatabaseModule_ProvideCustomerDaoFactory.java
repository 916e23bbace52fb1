/*
 * Supplies CustomerDao instances. Each get() fetches the database from dbProvider and routes it
 * through provideCustomerDao, which calls DatabaseModule.INSTANCE and refuses null.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CustomerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCustomerDaoFactory implements Factory<CustomerDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCustomerDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerDao get() {
    // The factory holds no result, so whether repeated calls share one DAO depends only on the
    // provider and the module.
    return provideCustomerDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCustomerDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCustomerDaoFactory(dbProvider);
  }

  public static CustomerDao provideCustomerDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCustomerDao(db));
  }
}
