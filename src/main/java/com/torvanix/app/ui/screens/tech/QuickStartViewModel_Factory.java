/*
 * Builds QuickStartViewModel objects from a single TorvanixApi dependency: create captures its
 * provider, and each get passes a freshly requested value to newInstance, which runs the
 * constructor.
 */
package com.torvanix.app.ui.screens.tech;

import com.torvanix.app.data.remote.TorvanixApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickStartViewModel_Factory implements Factory<QuickStartViewModel> {
  private final Provider<TorvanixApi> apiProvider;

  private QuickStartViewModel_Factory(Provider<TorvanixApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public QuickStartViewModel get() {
    // No result is stored, so every call produces a new view model.
    return newInstance(apiProvider.get());
  }

  public static QuickStartViewModel_Factory create(Provider<TorvanixApi> apiProvider) {
    return new QuickStartViewModel_Factory(apiProvider);
  }

  public static QuickStartViewModel newInstance(TorvanixApi api) {
    return new QuickStartViewModel(api);
  }
}
