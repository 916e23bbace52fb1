/*
 * A Dagger factory for the tone emitter. get and provideToneEmitter read a ToneSource and a
 * LoggerFactory from their providers on each call and pass them to AudioModule.provideEmitter.
 * Nothing here caches the result, so each get builds a new emitter.
 */
package com.sdk.audiomodule;

import com.s.en.ToneSource;
import com.stripe.hardware.audio.EmvAudioToneEmitter;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToneEmitterFactory implements Factory {
  private final AudioModule audioModule;

  private final Provider<ToneSource> toneSourceProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public ToneEmitterFactory(AudioModule audioModule, Provider<ToneSource> toneSourceProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.audioModule = audioModule;
    this.toneSourceProvider = toneSourceProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public Object get() {
    return provideToneEmitter();
  }

  public EmvAudioToneEmitter provideToneEmitter() {
    return createToneEmitter(audioModule, toneSourceProvider.get(), loggerFactoryProvider.get());
  }

  public static ToneEmitterFactory create(AudioModule audioModule,
      Provider<ToneSource> toneSourceProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    return new ToneEmitterFactory(audioModule, toneSourceProvider, loggerFactoryProvider);
  }

  public static EmvAudioToneEmitter createToneEmitter(AudioModule audioModule,
      ToneSource toneSource, LoggerFactory loggerFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null, so
    // a null emitter fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(audioModule.provideEmitter(toneSource, loggerFactory));
  }
}
