/*
 * Hands RecentSearchDao to consumers. Each get() pulls a TorvanixDatabase from the stored provider
 * and passes it to DatabaseModule.provideRecentSearchDao, returning that result after a null
 * check.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.RecentSearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideRecentSearchDaoFactory implements Factory<RecentSearchDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideRecentSearchDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RecentSearchDao get() {
    return provideRecentSearchDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideRecentSearchDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideRecentSearchDaoFactory(dbProvider);
  }

  /**
   * This static entry skips the provider when a database is already at hand. It throws
   * NullPointerException if the module yields null.
   */
  public static RecentSearchDao provideRecentSearchDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRecentSearchDao(db));
  }
}
