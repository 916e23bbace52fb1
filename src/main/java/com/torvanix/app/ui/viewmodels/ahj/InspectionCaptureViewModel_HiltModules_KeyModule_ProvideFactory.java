/*
 * Supplies KeyModule's marker value through one shared factory instance. get boxes the boolean
 * from provide, which always comes from KeyModule.provide and so is always true.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class InspectionCaptureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspectionCaptureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionCaptureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create first runs, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final InspectionCaptureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionCaptureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
