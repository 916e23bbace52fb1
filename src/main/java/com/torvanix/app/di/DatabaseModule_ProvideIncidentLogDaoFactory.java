/*
 * Supplies IncidentLogDao by chaining the database provider into
 * DatabaseModule.INSTANCE.provideIncidentLogDao. The private constructor forces instances through
 * create().
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.IncidentLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideIncidentLogDaoFactory implements Factory<IncidentLogDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideIncidentLogDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public IncidentLogDao get() {
    return provideIncidentLogDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideIncidentLogDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideIncidentLogDaoFactory(dbProvider);
  }

  /**
   * The module's return value must be non-null; otherwise checkNotNullFromProvides throws
   * NullPointerException here, at injection time.
   */
  public static IncidentLogDao provideIncidentLogDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIncidentLogDao(db));
  }
}
