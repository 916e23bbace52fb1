/*
 * Supplies InspectionSessionDao instances for injection. The factory defers obtaining the database
 * until get(), then has the module build the DAO from it.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.InspectionSessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideInspectionSessionDaoFactory implements Factory<InspectionSessionDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideInspectionSessionDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InspectionSessionDao get() {
    return provideInspectionSessionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInspectionSessionDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideInspectionSessionDaoFactory(dbProvider);
  }

  /**
   * A static entry point taking the database directly. A null from the module is converted by
   * checkNotNullFromProvides into a NullPointerException, so injected code always receives a real
   * DAO.
   */
  public static InspectionSessionDao provideInspectionSessionDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInspectionSessionDao(db));
  }
}
