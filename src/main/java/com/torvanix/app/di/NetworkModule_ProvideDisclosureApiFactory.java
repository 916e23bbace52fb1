/*
 * Hands out DisclosureApi by fetching Retrofit from the stored provider at every get() and
 * forwarding it to NetworkModule.provideDisclosureApi, whose result is checked for null.
 */
package com.torvanix.app.di;

import com.torvanix.app.data.api.DisclosureApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideDisclosureApiFactory implements Factory<DisclosureApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideDisclosureApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DisclosureApi get() {
    // Retrofit is resolved here on each call rather than at construction, so creating this factory
    // requests no Retrofit.
    return provideDisclosureApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideDisclosureApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDisclosureApiFactory(retrofitProvider);
  }

  public static DisclosureApi provideDisclosureApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDisclosureApi(retrofit));
  }
}
