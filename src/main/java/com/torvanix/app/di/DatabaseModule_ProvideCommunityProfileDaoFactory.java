/*
 * Exposes CommunityProfileDao through a lazily resolved database provider. get fetches the
 * database, and the static helper delegates to the DatabaseModule singleton.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CommunityProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the community-profile DAO from TorvanixDatabase, so consumers depend on the DAO alone.
 */
public final class DatabaseModule_ProvideCommunityProfileDaoFactory implements Factory<CommunityProfileDao> {
  /**
   * Held unresolved until get runs, so creating the factory does not require the database to exist
   * yet.
   */
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCommunityProfileDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CommunityProfileDao get() {
    return provideCommunityProfileDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCommunityProfileDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCommunityProfileDaoFactory(dbProvider);
  }

  /**
   * Rejects a null DAO from the module with NullPointerException before it reaches any consumer.
   */
  public static CommunityProfileDao provideCommunityProfileDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommunityProfileDao(db));
  }
}
