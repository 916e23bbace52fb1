/*
 * Produces NfirsReportDao for injection by fetching a TorvanixDatabase from its provider on every
 * get() and delegating to DatabaseModule. No instance is kept here, so any reuse depends on how
 * the provider and module scope their results.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.NfirsReportDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideNfirsReportDaoFactory implements Factory<NfirsReportDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideNfirsReportDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NfirsReportDao get() {
    return provideNfirsReportDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideNfirsReportDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideNfirsReportDaoFactory(dbProvider);
  }

  /**
   * This is static, so a caller that already holds a database can skip the provider. A null from
   * the module raises NullPointerException here.
   */
  public static NfirsReportDao provideNfirsReportDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNfirsReportDao(db));
  }
}
