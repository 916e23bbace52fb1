package com.torvanix.app.di;

import com.torvanix.app.data.remote.TorvanixApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideTorvanixApiFactory implements Factory<TorvanixApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTorvanixApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TorvanixApi get() {
    return provideTorvanixApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTorvanixApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTorvanixApiFactory(retrofitProvider);
  }

  public static TorvanixApi provideTorvanixApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTorvanixApi(retrofit));
  }
}
