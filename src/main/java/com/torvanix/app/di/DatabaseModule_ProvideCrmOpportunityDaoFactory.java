/*
 * Resolves a CrmOpportunityDao by pulling a TorvanixDatabase from dbProvider and passing it to
 * DatabaseModule.INSTANCE through the static helper below.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.CrmOpportunityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCrmOpportunityDaoFactory implements Factory<CrmOpportunityDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideCrmOpportunityDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CrmOpportunityDao get() {
    return provideCrmOpportunityDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCrmOpportunityDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideCrmOpportunityDaoFactory(dbProvider);
  }

  /**
   * Static, so the DAO can be obtained from a database already in hand without building a factory.
   * A null from the module ends in a NullPointerException rather than a null return.
   */
  public static CrmOpportunityDao provideCrmOpportunityDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCrmOpportunityDao(db));
  }
}
