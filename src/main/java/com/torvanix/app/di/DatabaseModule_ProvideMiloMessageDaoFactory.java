/*
 * Hands out MiloMessageDao instances. Each get() resolves the TorvanixDatabase through the stored
 * provider and passes it to DatabaseModule.provideMiloMessageDao, whose result is returned unless
 * it is null.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.MiloMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMiloMessageDaoFactory implements Factory<MiloMessageDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideMiloMessageDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MiloMessageDao get() {
    return provideMiloMessageDao(dbProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. It stores the
   * provider without calling it, so no database is requested until get().
   */
  public static DatabaseModule_ProvideMiloMessageDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideMiloMessageDaoFactory(dbProvider);
  }

  public static MiloMessageDao provideMiloMessageDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMiloMessageDao(db));
  }
}
