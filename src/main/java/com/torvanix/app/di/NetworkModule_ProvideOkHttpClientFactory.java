package com.torvanix.app.di;

import com.torvanix.app.data.api.AuthInterceptor;
import com.torvanix.app.data.api.DistributionHeaderInterceptor;
import com.torvanix.app.data.api.EtagCacheInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<DistributionHeaderInterceptor> distributionHeaderInterceptorProvider;

  private final Provider<EtagCacheInterceptor> etagCacheInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(Provider<AuthInterceptor> authInterceptorProvider, Provider<DistributionHeaderInterceptor> distributionHeaderInterceptorProvider, Provider<EtagCacheInterceptor> etagCacheInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.distributionHeaderInterceptorProvider = distributionHeaderInterceptorProvider;
    this.etagCacheInterceptorProvider = etagCacheInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(authInterceptorProvider.get(), distributionHeaderInterceptorProvider.get(), etagCacheInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<AuthInterceptor> authInterceptorProvider, Provider<DistributionHeaderInterceptor> distributionHeaderInterceptorProvider, Provider<EtagCacheInterceptor> etagCacheInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(authInterceptorProvider, distributionHeaderInterceptorProvider, etagCacheInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor, DistributionHeaderInterceptor distributionHeaderInterceptor, EtagCacheInterceptor etagCacheInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, distributionHeaderInterceptor, etagCacheInterceptor));
  }
}
