/*
 * Supplies the Boolean true for the KeyModule entry of DispatchViewModel by delegating to
 * KeyModule.provide. create returns a single stateless instance, built on first access to the
 * holder class.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class DispatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DispatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DispatchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DispatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DispatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
