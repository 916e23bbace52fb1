/*
 * Provides PurchaseOrderDao by resolving TorvanixDatabase from its provider at every get() and
 * delegating to DatabaseModule. Whether repeated calls see the same DAO rests with the provider
 * and the module.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.PurchaseOrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidePurchaseOrderDaoFactory implements Factory<PurchaseOrderDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvidePurchaseOrderDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PurchaseOrderDao get() {
    // The database is resolved here on each call, not when the factory is created.
    return providePurchaseOrderDao(dbProvider.get());
  }

  public static DatabaseModule_ProvidePurchaseOrderDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvidePurchaseOrderDaoFactory(dbProvider);
  }

  public static PurchaseOrderDao providePurchaseOrderDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePurchaseOrderDao(db));
  }
}
