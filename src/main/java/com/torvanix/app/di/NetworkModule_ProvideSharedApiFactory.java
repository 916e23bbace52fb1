package com.torvanix.app.di;

import com.torvanix.app.data.api.SharedApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideSharedApiFactory implements Factory<SharedApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideSharedApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SharedApi get() {
    return provideSharedApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSharedApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSharedApiFactory(retrofitProvider);
  }

  public static SharedApi provideSharedApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSharedApi(retrofit));
  }
}
