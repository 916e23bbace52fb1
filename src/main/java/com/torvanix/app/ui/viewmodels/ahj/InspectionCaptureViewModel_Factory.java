/*
 * Builds InspectionCaptureViewModel instances for the dependency graph from three providers: a
 * TokenStore, an InspectionCaptureRepository and a LocationService. create stores the providers
 * once. Each get call then asks every provider for a value and passes the three values to
 * newInstance in the order the constructor takes them.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.local.TokenStore;
import com.torvanix.app.data.repository.InspectionCaptureRepository;
import com.torvanix.app.service.location.LocationService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InspectionCaptureViewModel_Factory implements Factory<InspectionCaptureViewModel> {
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<InspectionCaptureRepository> repoProvider;

  private final Provider<LocationService> locationServiceProvider;

  private InspectionCaptureViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<InspectionCaptureRepository> repoProvider,
      Provider<LocationService> locationServiceProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.repoProvider = repoProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public InspectionCaptureViewModel get() {
    // Each call resolves the providers again and returns a new view model, since nothing is cached
    // here.
    return newInstance(tokenStoreProvider.get(), repoProvider.get(), locationServiceProvider.get());
  }

  public static InspectionCaptureViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<InspectionCaptureRepository> repoProvider,
      Provider<LocationService> locationServiceProvider) {
    return new InspectionCaptureViewModel_Factory(tokenStoreProvider, repoProvider, locationServiceProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * going through providers.
   */
  public static InspectionCaptureViewModel newInstance(TokenStore tokenStore,
      InspectionCaptureRepository repo, LocationService locationService) {
    return new InspectionCaptureViewModel(tokenStore, repo, locationService);
  }
}
