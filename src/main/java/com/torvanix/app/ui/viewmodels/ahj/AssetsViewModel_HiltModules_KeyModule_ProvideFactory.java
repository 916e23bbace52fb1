/*
 * Supplies true for AssetsViewModel's key-map entry; create returns a single shared instance kept
 * in a lazily loaded holder.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class AssetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssetsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded by create.
     */
    static final AssetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
