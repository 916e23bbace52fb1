/*
 * Creates LocationServiceHolder objects: get() takes a LocationService from the stored provider
 * and passes it to newInstance, which calls the constructor. Each get() builds a new holder, while
 * whether the LocationService is shared depends on the provider's binding.
 */
package com.torvanix.app.ui.common.navigation;

import com.torvanix.app.service.location.LocationService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationServiceHolder_Factory implements Factory<LocationServiceHolder> {
  private final Provider<LocationService> serviceProvider;

  private LocationServiceHolder_Factory(Provider<LocationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LocationServiceHolder get() {
    return newInstance(serviceProvider.get());
  }

  public static LocationServiceHolder_Factory create(
      Provider<LocationService> serviceProvider) {
    return new LocationServiceHolder_Factory(serviceProvider);
  }

  public static LocationServiceHolder newInstance(LocationService service) {
    return new LocationServiceHolder(service);
  }
}
