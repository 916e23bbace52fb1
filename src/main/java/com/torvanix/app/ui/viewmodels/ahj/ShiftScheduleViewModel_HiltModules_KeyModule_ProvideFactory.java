/*
 * Provides the ShiftScheduleViewModel marker value from KeyModule through a single shared factory.
 * get boxes the boolean, which is always true.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class ShiftScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShiftScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShiftScheduleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized once, when the holder class is first loaded, which happens on the first create
   * call.
   */
  private static final class InstanceHolder {
    static final ShiftScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
