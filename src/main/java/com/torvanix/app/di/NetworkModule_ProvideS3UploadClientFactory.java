package com.torvanix.app.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideS3UploadClientFactory implements Factory<OkHttpClient> {
  private NetworkModule_ProvideS3UploadClientFactory() {
  }

  @Override
  public OkHttpClient get() {
    return provideS3UploadClient();
  }

  public static NetworkModule_ProvideS3UploadClientFactory create() {
    return new NetworkModule_ProvideS3UploadClientFactory();
  }

  public static OkHttpClient provideS3UploadClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideS3UploadClient());
  }
}
