package com.torvanix.app.di;

import com.torvanix.app.data.api.PortalApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidePortalApiFactory implements Factory<PortalApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePortalApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PortalApi get() {
    return providePortalApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePortalApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePortalApiFactory(retrofitProvider);
  }

  public static PortalApi providePortalApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePortalApi(retrofit));
  }
}
