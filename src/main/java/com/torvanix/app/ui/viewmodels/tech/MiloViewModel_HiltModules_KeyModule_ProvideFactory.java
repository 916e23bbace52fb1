/*
 * Wraps KeyModule's constant true as a Factory<Boolean>. create returns one shared instance, and
 * get boxes provide's result.
 */
package com.torvanix.app.ui.viewmodels.tech;

import dagger.internal.Factory;

public final class MiloViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MiloViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MiloViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE once, when create first reads this class.
   */
  private static final class InstanceHolder {
    static final MiloViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiloViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
