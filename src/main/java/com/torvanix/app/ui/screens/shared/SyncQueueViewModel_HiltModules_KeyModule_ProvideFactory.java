/*
 * Wraps KeyModule.provide as a Boolean factory; get and the static provide both return that
 * method's constant true.
 */
package com.torvanix.app.ui.screens.shared;

import dagger.internal.Factory;

public final class SyncQueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance; the holder class is initialized once, on first use, so no locking
   * is needed.
   */
  public static SyncQueueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SyncQueueViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SyncQueueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncQueueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
