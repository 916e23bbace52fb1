package com.torvanix.app.di;

import com.torvanix.app.data.api.InspectionWorkspaceApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideInspectionWorkspaceApiFactory implements Factory<InspectionWorkspaceApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideInspectionWorkspaceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InspectionWorkspaceApi get() {
    return provideInspectionWorkspaceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideInspectionWorkspaceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInspectionWorkspaceApiFactory(retrofitProvider);
  }

  public static InspectionWorkspaceApi provideInspectionWorkspaceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInspectionWorkspaceApi(retrofit));
  }
}
