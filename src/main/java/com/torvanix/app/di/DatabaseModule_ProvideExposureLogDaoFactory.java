/*
 * Resolves an ExposureLogDao lazily. The factory holds only a database Provider, and get() turns
 * that into a DAO by way of the module instance.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.ExposureLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideExposureLogDaoFactory implements Factory<ExposureLogDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideExposureLogDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ExposureLogDao get() {
    // The provider is dereferenced here, so a null dbProvider given to create() fails only at this
    // point. Each call repeats the module lookup without caching.
    return provideExposureLogDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideExposureLogDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideExposureLogDaoFactory(dbProvider);
  }

  public static ExposureLogDao provideExposureLogDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideExposureLogDao(db));
  }
}
