/*
 * Turns a Provider of TorvanixDatabase into a Factory for CustomerDocumentDao. It keeps the
 * provider until get() is called, then delegates the actual construction to the module instance.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CustomerDocumentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCustomerDocumentDaoFactory implements Factory<CustomerDocumentDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCustomerDocumentDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CustomerDocumentDao get() {
    return provideCustomerDocumentDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCustomerDocumentDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCustomerDocumentDaoFactory(dbProvider);
  }

  /**
   * Usable directly with an existing database. The module's value passes through
   * checkNotNullFromProvides, which throws NullPointerException on null, so a missing DAO fails at
   * injection time rather than later.
   */
  public static CustomerDocumentDao provideCustomerDocumentDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCustomerDocumentDao(db));
  }
}
