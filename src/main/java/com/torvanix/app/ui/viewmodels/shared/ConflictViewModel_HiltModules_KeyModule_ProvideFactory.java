/*
 * Exposes the KeyModule map value through Dagger's Factory interface. get boxes the boolean
 * returned by provide, and provide delegates to KeyModule.provide.
 */
package com.torvanix.app.ui.viewmodels.shared;

import dagger.internal.Factory;

public final class ConflictViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConflictViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConflictViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single stateless instance until create first touches it.
   * JVM class initialization keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final ConflictViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConflictViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
