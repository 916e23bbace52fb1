/*
 * Provides VehicleMaintenanceDao by fetching TorvanixDatabase from the held provider on every
 * get(), passing it to DatabaseModule.provideVehicleMaintenanceDao and returning the result once
 * it is checked for null.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.local.TorvanixDatabase;
import com.torvanix.app.data.local.dao.VehicleMaintenanceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideVehicleMaintenanceDaoFactory implements Factory<VehicleMaintenanceDao> {
  private final Provider<TorvanixDatabase> dbProvider;

  private DatabaseModule_ProvideVehicleMaintenanceDaoFactory(Provider<TorvanixDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VehicleMaintenanceDao get() {
    return provideVehicleMaintenanceDao(dbProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The provider is not
   * called until get(), so creating the factory requests no database.
   */
  public static DatabaseModule_ProvideVehicleMaintenanceDaoFactory create(Provider<TorvanixDatabase> dbProvider) {
    return new DatabaseModule_ProvideVehicleMaintenanceDaoFactory(dbProvider);
  }

  public static VehicleMaintenanceDao provideVehicleMaintenanceDao(TorvanixDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVehicleMaintenanceDao(db));
  }
}
