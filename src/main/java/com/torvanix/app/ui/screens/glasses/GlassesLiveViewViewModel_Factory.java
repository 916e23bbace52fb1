/*
 * Builds GlassesLiveViewViewModel for Dagger from three providers: create stores them, get pulls
 * one value from each in argument order and passes them to newInstance, which calls the
 * constructor. No instance is cached, so every call to get returns a new ViewModel.
 */
package com.torvanix.app.ui.screens.glasses;

import com.torvanix.app.data.api.GlassesApi;
import com.torvanix.app.data.upload.PresignedUploader;
import com.torvanix.app.glasses.GlassesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlassesLiveViewViewModel_Factory implements Factory<GlassesLiveViewViewModel> {
  private final Provider<GlassesManager> glassesManagerProvider;

  private final Provider<GlassesApi> glassesApiProvider;

  private final Provider<PresignedUploader> presignedUploaderProvider;

  /**
   * Private, so create is the only way to build the factory; storing the providers resolves
   * nothing yet.
   */
  private GlassesLiveViewViewModel_Factory(Provider<GlassesManager> glassesManagerProvider,
      Provider<GlassesApi> glassesApiProvider,
      Provider<PresignedUploader> presignedUploaderProvider) {
    this.glassesManagerProvider = glassesManagerProvider;
    this.glassesApiProvider = glassesApiProvider;
    this.presignedUploaderProvider = presignedUploaderProvider;
  }

  @Override
  public GlassesLiveViewViewModel get() {
    return newInstance(glassesManagerProvider.get(), glassesApiProvider.get(), presignedUploaderProvider.get());
  }

  public static GlassesLiveViewViewModel_Factory create(
      Provider<GlassesManager> glassesManagerProvider, Provider<GlassesApi> glassesApiProvider,
      Provider<PresignedUploader> presignedUploaderProvider) {
    return new GlassesLiveViewViewModel_Factory(glassesManagerProvider, glassesApiProvider, presignedUploaderProvider);
  }

  /**
   * Can be called with ready objects and no providers; it adds nothing beyond the constructor
   * call.
   */
  public static GlassesLiveViewViewModel newInstance(GlassesManager glassesManager,
      GlassesApi glassesApi, PresignedUploader presignedUploader) {
    return new GlassesLiveViewViewModel(glassesManager, glassesApi, presignedUploader);
  }
}
