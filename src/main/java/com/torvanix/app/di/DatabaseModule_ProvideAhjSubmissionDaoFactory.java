/*
 * Maps the database provider to AhjSubmissionDao. get resolves the database on demand, and the
 * static helper asks DatabaseModule.INSTANCE for the DAO and null-checks it.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.AhjSubmissionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Exposes the submission DAO from TorvanixDatabase, so consumers depend on the DAO alone.
 */
public final class DatabaseModule_ProvideAhjSubmissionDaoFactory implements Factory<AhjSubmissionDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideAhjSubmissionDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AhjSubmissionDao get() {
    // There is no caching here; each call repeats the provider lookup and the module call.
    return provideAhjSubmissionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAhjSubmissionDaoFactory create(
      Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideAhjSubmissionDaoFactory(dbProvider);
  }

  /**
   * Also usable without a provider when a database is already at hand. Throws NullPointerException
   * if the module returns null.
   */
  public static AhjSubmissionDao provideAhjSubmissionDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAhjSubmissionDao(db));
  }
}
