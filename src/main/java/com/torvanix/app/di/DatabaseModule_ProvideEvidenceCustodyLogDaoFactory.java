/*
 * Factory for EvidenceCustodyLogDao. A database Provider is captured in create() and queried only
 * inside get(), after which DatabaseModule.INSTANCE builds the DAO from that database.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.EvidenceCustodyLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideEvidenceCustodyLogDaoFactory implements Factory<EvidenceCustodyLogDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideEvidenceCustodyLogDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EvidenceCustodyLogDao get() {
    return provideEvidenceCustodyLogDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideEvidenceCustodyLogDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideEvidenceCustodyLogDaoFactory(dbProvider);
  }

  /**
   * Static so the same module call can be made with an already-obtained database. A null return
   * from the module is turned into a NullPointerException instead of leaking a null DAO to
   * injected code.
   */
  public static EvidenceCustodyLogDao provideEvidenceCustodyLogDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEvidenceCustodyLogDao(db));
  }
}
