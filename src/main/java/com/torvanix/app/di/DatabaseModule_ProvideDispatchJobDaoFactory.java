/*
 * Dagger Factory for DispatchJobDao. It holds a database Provider and, on each get(), resolves
 * that database and asks DatabaseModule.INSTANCE for the DAO.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.DispatchJobDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDispatchJobDaoFactory implements Factory<DispatchJobDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideDispatchJobDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DispatchJobDao get() {
    // The provider is queried on every call, so this factory adds no scoping of its own. Any
    // single-instance behaviour must come from the database provider or the module.
    return provideDispatchJobDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideDispatchJobDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideDispatchJobDaoFactory(dbProvider);
  }

  public static DispatchJobDao provideDispatchJobDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDispatchJobDao(db));
  }
}
