/*
 * Exposes the KeyModule map value for UnreadBadgeViewModel through Dagger's Factory interface. get
 * autoboxes the result of provide, which forwards to KeyModule.provide and so always yields true.
 */
package com.torvanix.app.ui.viewmodels.shared;

import dagger.internal.Factory;

public final class UnreadBadgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnreadBadgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UnreadBadgeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the one stateless instance is built when create first reads it, and JVM
   * class initialization makes that thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final UnreadBadgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnreadBadgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
