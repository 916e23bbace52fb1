package com.torvanix.app.di;

import com.torvanix.app.data.api.GlassesApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideGlassesApiFactory implements Factory<GlassesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideGlassesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GlassesApi get() {
    return provideGlassesApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGlassesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGlassesApiFactory(retrofitProvider);
  }

  public static GlassesApi provideGlassesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGlassesApi(retrofit));
  }
}
