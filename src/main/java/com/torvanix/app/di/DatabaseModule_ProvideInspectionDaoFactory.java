/*
 * Produces an InspectionDao. get() resolves the TorvanixDatabase from dbProvider and passes it to
 * the static method, which delegates to DatabaseModule.INSTANCE.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.InspectionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideInspectionDaoFactory implements Factory<InspectionDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideInspectionDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InspectionDao get() {
    // Any exception from the database provider or the module escapes get() as is. Nothing here is
    // cached between calls.
    return provideInspectionDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInspectionDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideInspectionDaoFactory(dbProvider);
  }

  public static InspectionDao provideInspectionDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInspectionDao(db));
  }
}
