/*
 * Supplies DvirApi by passing the Retrofit from its provider to NetworkModule.provideDvirApi on
 * each get().
 */
package com.torvanix.app.di;

import com.torvanix.app.data.api.DvirApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideDvirApiFactory implements Factory<DvirApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideDvirApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DvirApi get() {
    return provideDvirApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideDvirApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDvirApiFactory(retrofitProvider);
  }

  /**
   * Static entry for callers that already hold a Retrofit. A null proxy from the module throws
   * NullPointerException.
   */
  public static DvirApi provideDvirApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDvirApi(retrofit));
  }
}
