/*
 * Returns TruckStockDao on request. Every get() resolves the TorvanixDatabase through its provider
 * and delegates to DatabaseModule.provideTruckStockDao, with a null check on the way out.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.TruckStockDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideTruckStockDaoFactory implements Factory<TruckStockDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideTruckStockDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TruckStockDao get() {
    return provideTruckStockDao(dbProvider.get());
  }

  /**
   * The private constructor makes this the only entry point. The provider is stored unresolved
   * until get().
   */
  public static DatabaseModule_ProvideTruckStockDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideTruckStockDaoFactory(dbProvider);
  }

  public static TruckStockDao provideTruckStockDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTruckStockDao(db));
  }
}
