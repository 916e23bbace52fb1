/*
 * A Dagger factory for ToneSource. Each get reads the AudioManager from its provider and calls
 * AudioModule.provideToneSource, and nothing here caches the result.
 */
package com.sdk.audiomodule;

import android.media.AudioManager;

import com.s.en.ToneSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToneSourceFactory implements Factory {
  private final AudioModule audioModule;

  private final Provider<AudioManager> audioManagerProvider;

  public ToneSourceFactory(AudioModule audioModule, Provider<AudioManager> audioManagerProvider) {
    this.audioModule = audioModule;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public Object get() {
    return provideToneSource();
  }

  public ToneSource provideToneSource() {
    return createToneSource(audioModule, audioManagerProvider.get());
  }

  public static ToneSourceFactory create(AudioModule audioModule,
      Provider<AudioManager> audioManagerProvider) {
    return new ToneSourceFactory(audioModule, audioManagerProvider);
  }

  public static ToneSource createToneSource(AudioModule audioModule,
      AudioManager audioManager) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(audioModule.provideToneSource(audioManager));
  }
}
