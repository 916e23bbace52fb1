/*
 * Turns a TorvanixDatabase provider into an AhjActivityLogDao. get resolves the database when
 * called and routes it through provideAhjActivityLogDao, which delegates to DatabaseModule's
 * single INSTANCE.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.AhjActivityLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the activity-log DAO from TorvanixDatabase, so consumers depend on the DAO, not the
 * database.
 */
public final class DatabaseModule_ProvideAhjActivityLogDaoFactory implements Factory<AhjActivityLogDao> {
  /**
   * The database is not resolved at construction; create only stores this provider.
   */
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideAhjActivityLogDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AhjActivityLogDao get() {
    return provideAhjActivityLogDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAhjActivityLogDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideAhjActivityLogDaoFactory(dbProvider);
  }

  /**
   * A null result from the module method is rejected here with a NullPointerException instead of
   * reaching consumers.
   */
  public static AhjActivityLogDao provideAhjActivityLogDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAhjActivityLogDao(db));
  }
}
