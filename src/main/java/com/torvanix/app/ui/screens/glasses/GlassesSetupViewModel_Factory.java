/*
 * Builds GlassesSetupViewModel for Dagger: create stores a GlassesManager provider and a
 * TorvanixApi provider, get resolves both, the glasses manager first, and newInstance calls the
 * constructor. Nothing is cached, so each call to get gives a new ViewModel.
 */
package com.torvanix.app.ui.screens.glasses;

import com.torvanix.app.data.remote.TorvanixApi;
import com.torvanix.app.glasses.GlassesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlassesSetupViewModel_Factory implements Factory<GlassesSetupViewModel> {
  private final Provider<GlassesManager> glassesManagerProvider;

  private final Provider<TorvanixApi> apiProvider;

  private GlassesSetupViewModel_Factory(Provider<GlassesManager> glassesManagerProvider,
      Provider<TorvanixApi> apiProvider) {
    this.glassesManagerProvider = glassesManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GlassesSetupViewModel get() {
    return newInstance(glassesManagerProvider.get(), apiProvider.get());
  }

  public static GlassesSetupViewModel_Factory create(
      Provider<GlassesManager> glassesManagerProvider, Provider<TorvanixApi> apiProvider) {
    return new GlassesSetupViewModel_Factory(glassesManagerProvider, apiProvider);
  }

  /**
   * Public and static, so callers that already hold both objects can skip the providers entirely.
   */
  public static GlassesSetupViewModel newInstance(GlassesManager glassesManager, TorvanixApi api) {
    return new GlassesSetupViewModel(glassesManager, api);
  }
}
