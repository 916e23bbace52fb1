/*
 * Provides an InventoryItemDao by resolving the database through the stored provider and
 * delegating DAO lookup to the module instance.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.InventoryItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideInventoryItemDaoFactory implements Factory<InventoryItemDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideInventoryItemDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InventoryItemDao get() {
    return provideInventoryItemDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInventoryItemDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideInventoryItemDaoFactory(dbProvider);
  }

  /**
   * Can be called with a database already in hand. checkNotNullFromProvides throws
   * NullPointerException when the module returns null, so callers never see a null
   * InventoryItemDao.
   */
  public static InventoryItemDao provideInventoryItemDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInventoryItemDao(db));
  }
}
