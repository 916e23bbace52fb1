/*
 * Supplies the Boolean true for the KeyModule entry of InventoryViewModel, with get boxing the
 * result of KeyModule.provide. create returns one shared instance from the holder class, which is
 * initialized on first use.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class InventoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InventoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InventoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InventoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
