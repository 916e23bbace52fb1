/*
 * Supplies the Boolean true for the KeyModule entry of FleetViewModel by delegating to
 * KeyModule.provide. create hands out one stateless instance, built when the holder class is first
 * initialized.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class FleetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FleetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FleetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FleetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FleetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
