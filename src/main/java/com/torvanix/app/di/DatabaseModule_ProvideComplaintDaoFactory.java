/*
 * Supplies a ComplaintDao to Dagger. get() asks the held Provider for the TorvanixDatabase and
 * hands it to the static provideComplaintDao, which delegates to the DatabaseModule instance and
 * rejects a null result.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.ComplaintDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideComplaintDaoFactory implements Factory<ComplaintDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideComplaintDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ComplaintDao get() {
    return provideComplaintDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideComplaintDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideComplaintDaoFactory(dbProvider);
  }

  public static ComplaintDao provideComplaintDao(TorvanixDatabase db) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null, so callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideComplaintDao(db));
  }
}
