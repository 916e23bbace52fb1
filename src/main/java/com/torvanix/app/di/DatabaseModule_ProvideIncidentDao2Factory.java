package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.IncidentDao2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideIncidentDao2Factory implements Factory<IncidentDao2> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideIncidentDao2Factory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public IncidentDao2 get() {
    return provideIncidentDao2(dbProvider.get());
  }

  public static DatabaseModule_ProvideIncidentDao2Factory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideIncidentDao2Factory(dbProvider);
  }

  public static IncidentDao2 provideIncidentDao2(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIncidentDao2(db));
  }
}
