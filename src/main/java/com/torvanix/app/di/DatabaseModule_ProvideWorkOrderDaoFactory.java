/*
 * Supplies WorkOrderDao by asking the provider for a TorvanixDatabase at each get() and delegating
 * to DatabaseModule.provideWorkOrderDao, with no DAO stored in this class.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.WorkOrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideWorkOrderDaoFactory implements Factory<WorkOrderDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideWorkOrderDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WorkOrderDao get() {
    return provideWorkOrderDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideWorkOrderDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideWorkOrderDaoFactory(dbProvider);
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static WorkOrderDao provideWorkOrderDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWorkOrderDao(db));
  }
}
