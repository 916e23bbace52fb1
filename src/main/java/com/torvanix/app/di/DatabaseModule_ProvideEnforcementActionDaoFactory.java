/*
 * Exposes EnforcementActionDao through the Factory interface by delegating to DatabaseModule.
 * Construction of the factory is limited to create(), and the database is only requested when
 * get() runs.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.EnforcementActionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideEnforcementActionDaoFactory implements Factory<EnforcementActionDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideEnforcementActionDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EnforcementActionDao get() {
    return provideEnforcementActionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideEnforcementActionDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideEnforcementActionDaoFactory(dbProvider);
  }

  /**
   * The module decides how the DAO is obtained from db. This wrapper's only rule is non-null
   * output, enforced by checkNotNullFromProvides throwing NullPointerException otherwise.
   */
  public static EnforcementActionDao provideEnforcementActionDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEnforcementActionDao(db));
  }
}
