/*
 * Supplies KeyModule's constant true as a boxed Boolean through one shared factory instance.
 */
package com.torvanix.app.ui.screens.glasses;

import dagger.internal.Factory;

public final class GlassesLiveViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GlassesLiveViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GlassesLiveViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE lazily on the first call to create, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final GlassesLiveViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlassesLiveViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
