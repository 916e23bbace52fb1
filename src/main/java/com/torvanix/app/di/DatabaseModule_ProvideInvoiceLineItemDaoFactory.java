/*
 * Produces InvoiceLineItemDao instances. get() pulls the database from its provider and routes it
 * through the static helper to DatabaseModule.INSTANCE.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.InvoiceLineItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideInvoiceLineItemDaoFactory implements Factory<InvoiceLineItemDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideInvoiceLineItemDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InvoiceLineItemDao get() {
    // The database is requested before the module is called, and again on every call; no caching
    // happens in this factory.
    return provideInvoiceLineItemDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInvoiceLineItemDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideInvoiceLineItemDaoFactory(dbProvider);
  }

  /**
   * The module decides how the DAO is obtained from db; this wrapper only enforces a non-null
   * result via checkNotNullFromProvides.
   */
  public static InvoiceLineItemDao provideInvoiceLineItemDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInvoiceLineItemDao(db));
  }
}
