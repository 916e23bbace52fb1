/*
 * Supplies UserPreferencesDao for the graph by taking a TorvanixDatabase from the stored provider
 * on each get() and handing it to DatabaseModule.provideUserPreferencesDao.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.UserPreferencesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideUserPreferencesDaoFactory implements Factory<UserPreferencesDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideUserPreferencesDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserPreferencesDao get() {
    return provideUserPreferencesDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserPreferencesDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserPreferencesDaoFactory(dbProvider);
  }

  /**
   * This is static, so a caller with a database can skip the provider. A null DAO from the module
   * throws NullPointerException here.
   */
  public static UserPreferencesDao provideUserPreferencesDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserPreferencesDao(db));
  }
}
