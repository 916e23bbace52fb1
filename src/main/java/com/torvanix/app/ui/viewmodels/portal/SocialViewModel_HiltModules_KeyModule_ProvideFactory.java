/*
 * Dagger Factory for KeyModule's flag: create hands back one shared instance, and get boxes the
 * always-true boolean that provide takes from KeyModule.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class SocialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SocialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SocialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class so the shared instance is built only when create first needs it.
   */
  private static final class InstanceHolder {
    static final SocialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
