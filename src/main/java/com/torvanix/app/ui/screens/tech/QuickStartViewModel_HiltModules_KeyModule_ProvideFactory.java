/*
 * Exposes KeyModule.provide through a Boolean factory; both get and the static provide return
 * true.
 */
package com.torvanix.app.ui.screens.tech;

import dagger.internal.Factory;

public final class QuickStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands back one shared instance, which InstanceHolder creates once, on first access, without
   * explicit locking.
   */
  public static QuickStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickStartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuickStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
