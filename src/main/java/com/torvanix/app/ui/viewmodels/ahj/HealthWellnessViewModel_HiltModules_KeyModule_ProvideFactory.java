/*
 * Supplies KeyModule's Boolean map entry for HealthWellnessViewModel through one stateless shared
 * factory; get() boxes the result of provide(), which returns KeyModule's constant true.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class HealthWellnessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthWellnessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns one shared instance; the holder class delays creating it until first use,
    // and class initialization keeps that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HealthWellnessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HealthWellnessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthWellnessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
