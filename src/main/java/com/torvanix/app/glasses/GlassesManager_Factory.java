/*
 * Builds GlassesManager objects for Dagger: get() pulls a Context from the held provider and hands
 * it to newInstance, which calls the constructor, so each get() call yields a new GlassesManager.
 */
package com.torvanix.app.glasses;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlassesManager_Factory implements Factory<GlassesManager> {
  private final Provider<Context> contextProvider;

  private GlassesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlassesManager get() {
    return newInstance(contextProvider.get());
  }

  public static GlassesManager_Factory create(Provider<Context> contextProvider) {
    return new GlassesManager_Factory(contextProvider);
  }

  public static GlassesManager newInstance(Context context) {
    return new GlassesManager(context);
  }
}
