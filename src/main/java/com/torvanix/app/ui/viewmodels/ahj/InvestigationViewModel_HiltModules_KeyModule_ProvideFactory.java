/*
 * Exposes KeyModule's constant true through one shared factory instance. create returns that
 * instance, and get boxes the result of provide.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class InvestigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvestigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvestigationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first access to the holder class, which the JVM initializes once, so every create
   * call returns the same object.
   */
  private static final class InstanceHolder {
    static final InvestigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvestigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
