/*
 * Hands out VehicleDao. get() resolves a TorvanixDatabase through its provider each time and
 * delegates to DatabaseModule.provideVehicleDao, caching nothing itself.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.VehicleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideVehicleDaoFactory implements Factory<VehicleDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideVehicleDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VehicleDao get() {
    return provideVehicleDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideVehicleDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideVehicleDaoFactory(dbProvider);
  }

  /**
   * A null result from the module fails here with NullPointerException rather than reaching
   * consumers.
   */
  public static VehicleDao provideVehicleDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVehicleDao(db));
  }
}
