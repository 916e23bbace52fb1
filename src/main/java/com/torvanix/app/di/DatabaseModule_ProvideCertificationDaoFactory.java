/*
 * Provides CertificationDao by fetching the database at get time and delegating to the
 * DatabaseModule singleton, then rejecting a null result.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CertificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the certification DAO from TorvanixDatabase, so consumers depend on the DAO alone.
 */
public final class DatabaseModule_ProvideCertificationDaoFactory implements Factory<CertificationDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCertificationDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CertificationDao get() {
    // The database provider is consulted on every call, not once at creation.
    return provideCertificationDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCertificationDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCertificationDaoFactory(dbProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if DatabaseModule returns null; otherwise
   * the DAO is returned as given.
   */
  public static CertificationDao provideCertificationDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCertificationDao(db));
  }
}
