/*
 * Builds AnalyticsViewModel for Dagger from an AhjApi provider: create wraps the provider, and
 * each get call takes one api from it and passes it to newInstance, which calls the constructor.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import com.torvanix.app.data.api.AhjApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<AhjApi> apiProvider;

  private AnalyticsViewModel_Factory(Provider<AhjApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    // A fresh view model is made on every call; whether the api is shared depends on the provider.
    return newInstance(apiProvider.get());
  }

  public static AnalyticsViewModel_Factory create(Provider<AhjApi> apiProvider) {
    return new AnalyticsViewModel_Factory(apiProvider);
  }

  public static AnalyticsViewModel newInstance(AhjApi api) {
    return new AnalyticsViewModel(api);
  }
}
