/*
 * Supplies the constant true for DvirViewModel's key-map entry through one shared factory instance
 * kept in a lazily loaded nested holder class.
 */
package com.torvanix.app.ui.viewmodels;

import dagger.internal.Factory;

public final class DvirViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DvirViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DvirViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create runs; JVM class initialization makes this happen exactly once,
     * even across threads.
     */
    static final DvirViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DvirViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
