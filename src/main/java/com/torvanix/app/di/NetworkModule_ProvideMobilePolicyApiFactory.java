package com.torvanix.app.di;

import com.torvanix.app.data.api.MobilePolicyApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideMobilePolicyApiFactory implements Factory<MobilePolicyApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMobilePolicyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobilePolicyApi get() {
    return provideMobilePolicyApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMobilePolicyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMobilePolicyApiFactory(retrofitProvider);
  }

  public static MobilePolicyApi provideMobilePolicyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMobilePolicyApi(retrofit));
  }
}
