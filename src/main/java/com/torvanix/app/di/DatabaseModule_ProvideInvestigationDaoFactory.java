/*
 * Supplies InvestigationDao to dependency injection. Each get() obtains the TorvanixDatabase from
 * dbProvider and hands it to provideInvestigationDao, which calls the module.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.InvestigationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideInvestigationDaoFactory implements Factory<InvestigationDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideInvestigationDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InvestigationDao get() {
    // The factory keeps no result, so every call repeats the provider lookup and the module call;
    // any exception from either propagates out unchanged.
    return provideInvestigationDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInvestigationDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideInvestigationDaoFactory(dbProvider);
  }

  public static InvestigationDao provideInvestigationDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInvestigationDao(db));
  }
}
