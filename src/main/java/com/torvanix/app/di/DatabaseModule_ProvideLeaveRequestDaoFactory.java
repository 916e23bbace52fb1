/*
 * Supplies a LeaveRequestDao by chaining the database provider into the module's
 * provideLeaveRequestDao. The private constructor leaves create() as the only entry point.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.LeaveRequestDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideLeaveRequestDaoFactory implements Factory<LeaveRequestDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideLeaveRequestDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LeaveRequestDao get() {
    return provideLeaveRequestDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideLeaveRequestDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideLeaveRequestDaoFactory(dbProvider);
  }

  /**
   * Usable directly with a given database. A null from the module makes checkNotNullFromProvides
   * throw NullPointerException, so an injected LeaveRequestDao is never null.
   */
  public static LeaveRequestDao provideLeaveRequestDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLeaveRequestDao(db));
  }
}
