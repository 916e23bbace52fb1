/*
 * Gives the constant true for AhjBuildingsViewModel's key-map entry; create returns one shared
 * instance that the nested holder builds on first use.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class AhjBuildingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AhjBuildingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on this first call, so the instance is made once without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AhjBuildingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AhjBuildingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AhjBuildingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
