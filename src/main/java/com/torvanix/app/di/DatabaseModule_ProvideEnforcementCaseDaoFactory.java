/*
 * Supplies EnforcementCaseDao instances by chaining two lookups: the database from dbProvider,
 * then the DAO from DatabaseModule.INSTANCE via the static helper.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.EnforcementCaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideEnforcementCaseDaoFactory implements Factory<EnforcementCaseDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideEnforcementCaseDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EnforcementCaseDao get() {
    // If dbProvider fails or returns something the module rejects, the error propagates out of
    // get() unchanged. This factory adds no handling beyond the null check.
    return provideEnforcementCaseDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideEnforcementCaseDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideEnforcementCaseDaoFactory(dbProvider);
  }

  public static EnforcementCaseDao provideEnforcementCaseDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEnforcementCaseDao(db));
  }
}
