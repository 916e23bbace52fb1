/*
 * Builds JobDetailViewModel objects from two dependencies: create stores providers for TorvanixApi
 * and InspectionWorkspaceApi. get takes one value from each provider and passes them to
 * newInstance in constructor order.
 */
package com.torvanix.app.ui.screens.tech;

import com.torvanix.app.data.api.InspectionWorkspaceApi;
import com.torvanix.app.data.remote.TorvanixApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JobDetailViewModel_Factory implements Factory<JobDetailViewModel> {
  private final Provider<TorvanixApi> apiProvider;

  private final Provider<InspectionWorkspaceApi> workspaceApiProvider;

  private JobDetailViewModel_Factory(Provider<TorvanixApi> apiProvider,
      Provider<InspectionWorkspaceApi> workspaceApiProvider) {
    this.apiProvider = apiProvider;
    this.workspaceApiProvider = workspaceApiProvider;
  }

  @Override
  public JobDetailViewModel get() {
    // Both providers are queried on every call and nothing is cached, so each get yields a
    // separate view model.
    return newInstance(apiProvider.get(), workspaceApiProvider.get());
  }

  public static JobDetailViewModel_Factory create(Provider<TorvanixApi> apiProvider,
      Provider<InspectionWorkspaceApi> workspaceApiProvider) {
    return new JobDetailViewModel_Factory(apiProvider, workspaceApiProvider);
  }

  public static JobDetailViewModel newInstance(TorvanixApi api,
      InspectionWorkspaceApi workspaceApi) {
    return new JobDetailViewModel(api, workspaceApi);
  }
}
