/*
 * Supplies AhjApi by taking the Retrofit from its provider on each get() and passing it to
 * NetworkModule.provideAhjApi, which builds the interface proxy with retrofit.create.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.api.AhjApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideAhjApiFactory implements Factory<AhjApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAhjApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AhjApi get() {
    return provideAhjApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAhjApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAhjApiFactory(retrofitProvider);
  }

  /**
   * A null result raises NullPointerException here. Callers that already hold a Retrofit may use
   * this directly instead of get().
   */
  public static AhjApi provideAhjApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAhjApi(retrofit));
  }
}
