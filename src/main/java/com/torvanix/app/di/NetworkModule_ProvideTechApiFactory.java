package com.torvanix.app.di;

import com.torvanix.app.data.api.TechApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideTechApiFactory implements Factory<TechApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTechApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TechApi get() {
    return provideTechApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTechApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTechApiFactory(retrofitProvider);
  }

  public static TechApi provideTechApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTechApi(retrofit));
  }
}
