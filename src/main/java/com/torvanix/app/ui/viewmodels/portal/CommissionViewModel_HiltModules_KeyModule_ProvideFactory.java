/*
 * Exposes the commission key module's constant true as a Dagger factory for the flag map.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class CommissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommissionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class initializes once, on the first create(), under the JVM's
   * class-initialization locking, so every caller shares one instance.
   */
  private static final class InstanceHolder {
    static final CommissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
