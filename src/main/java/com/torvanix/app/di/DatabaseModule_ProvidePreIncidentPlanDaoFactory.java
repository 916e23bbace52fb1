/*
 * Yields PreIncidentPlanDao by calling DatabaseModule with a TorvanixDatabase obtained from the
 * stored provider. The provider is consulted anew on each get(), and nothing is stored between
 * calls.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.PreIncidentPlanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidePreIncidentPlanDaoFactory implements Factory<PreIncidentPlanDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvidePreIncidentPlanDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PreIncidentPlanDao get() {
    return providePreIncidentPlanDao(dbProvider.get());
  }

  public static DatabaseModule_ProvidePreIncidentPlanDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvidePreIncidentPlanDaoFactory(dbProvider);
  }

  /**
   * This can also be called directly with a database in hand. A null DAO from the module ends in
   * NullPointerException.
   */
  public static PreIncidentPlanDao providePreIncidentPlanDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePreIncidentPlanDao(db));
  }
}
