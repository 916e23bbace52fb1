/*
 * A Dagger module for the audio tone objects. An AudioManager yields a SineToneGenerator as the
 * ToneSource, and that ToneSource with a LoggerFactory builds a DefaultAudioToneEmitter held as a
 * singleton. The AudioTarget wraps the Application.
 */
package com.sdk.audiomodule;

import android.app.Application;
import android.media.AudioManager;

import com.s.en.AudioTarget;
import com.s.en.ContextAudioTarget;
import com.s.en.DefaultAudioToneEmitter;
import com.s.en.SineToneGenerator;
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
  @Singleton
  @Provides
  public final EmvAudioToneEmitter provideEmitter(ToneSource toneSource,
      LoggerFactory loggerFactory) {
    // The logger is created for the DefaultAudioToneEmitter class, so log lines carry that class.
    EmvAudioToneEmitter emitter = new DefaultAudioToneEmitter(toneSource,
        loggerFactory.create(Reflection.getOrCreateKotlinClass(
        DefaultAudioToneEmitter.class)));
    return emitter;
  }

  @Reusable
  @Provides
  public final AudioTarget provideAudioTarget(Application context) {
    AudioTarget audioTarget = new ContextAudioTarget(context);
    return audioTarget;
  }

  @Reusable
  @Provides
  public final ToneSource provideToneSource(AudioManager audioManager) {
    ToneSource toneSource = new SineToneGenerator(audioManager);
    return toneSource;
  }
}
