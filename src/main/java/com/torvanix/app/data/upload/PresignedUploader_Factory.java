/*
 * Builds PresignedUploader from a provided OkHttpClient; get resolves the client and passes it to
 * newInstance.
 */
package com.torvanix.app.data.upload;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class PresignedUploader_Factory implements Factory<PresignedUploader> {
  private final Provider<OkHttpClient> clientProvider;

  private PresignedUploader_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PresignedUploader get() {
    // The client is fetched on each call, so each uploader gets whatever instance the provider
    // returns at that moment.
    return newInstance(clientProvider.get());
  }

  public static PresignedUploader_Factory create(Provider<OkHttpClient> clientProvider) {
    return new PresignedUploader_Factory(clientProvider);
  }

  public static PresignedUploader newInstance(OkHttpClient client) {
    return new PresignedUploader(client);
  }
}
