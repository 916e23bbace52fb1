package com.sdk.audiomodule;

import android.app.Application;
import android.media.AudioManager;

import com.sdk.audio.AudioManagerToneSource;
import com.s.en.AudioTarget;
import com.s.en.ToneSource;
import com.stripe.hardware.audio.EmvAudioToneEmitter;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

import javax.inject.Singleton;

import kotlin.jvm.internal.Reflection;

@Module
public final class AudioModule {
  /**
   * One emitter per component, so every consumer shares the same tone source and logger.
   */
  @Singleton
  @Provides
  public final EmvAudioToneEmitter provideEmitter(ToneSource toneSource,
      LoggerFactory loggerFactory) {
    // The logger is created for the ToneEmitter class, so log lines carry that class.
    EmvAudioToneEmitter emitter = new com.sdk.audio.ToneEmitter(toneSource,
        loggerFactory.create(Reflection.getOrCreateKotlinClass(
        com.sdk.audio.ToneEmitter.class)));
    return emitter;
  }

  /**
   * Reusable lets Dagger cache the instance but does not promise a single one.
   */
  @Reusable
  @Provides
  public final AudioTarget provideAudioTarget(Application context) {
    AudioTarget audioTarget = new com.sdk.audio.ContextAudioTarget(context);
    return audioTarget;
  }

  @Reusable
  @Provides
  public final ToneSource provideToneSource(AudioManager audioManager) {
    ToneSource toneSource = new AudioManagerToneSource(audioManager);
    return toneSource;
  }
}
