/*
 * Factory for HydrantFlowTestDao. It captures a database Provider at create() time and, when
 * asked, resolves the database and delegates DAO construction to DatabaseModule.INSTANCE.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.HydrantFlowTestDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideHydrantFlowTestDaoFactory implements Factory<HydrantFlowTestDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideHydrantFlowTestDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HydrantFlowTestDao get() {
    return provideHydrantFlowTestDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideHydrantFlowTestDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideHydrantFlowTestDaoFactory(dbProvider);
  }

  /**
   * Can be called directly with a database already obtained. A null from the module is rejected by
   * checkNotNullFromProvides with a NullPointerException.
   */
  public static HydrantFlowTestDao provideHydrantFlowTestDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHydrantFlowTestDao(db));
  }
}
