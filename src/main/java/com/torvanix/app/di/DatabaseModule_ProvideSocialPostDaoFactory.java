/*
 * Returns SocialPostDao on demand by fetching TorvanixDatabase from the held provider and calling
 * DatabaseModule.provideSocialPostDao with it. Each get() repeats both steps.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.SocialPostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideSocialPostDaoFactory implements Factory<SocialPostDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideSocialPostDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SocialPostDao get() {
    // The database is resolved here rather than in the constructor, so creating the factory
    // requests no database.
    return provideSocialPostDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideSocialPostDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideSocialPostDaoFactory(dbProvider);
  }

  public static SocialPostDao provideSocialPostDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSocialPostDao(db));
  }
}
