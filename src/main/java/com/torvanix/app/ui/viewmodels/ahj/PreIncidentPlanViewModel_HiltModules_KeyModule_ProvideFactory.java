/*
 * Supplies the PreIncidentPlanViewModel key marker. create returns one shared factory, and get
 * boxes the true value from KeyModule.provide.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class PreIncidentPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreIncidentPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule, so the marker value is defined in one place only and this factory
   * cannot drift from it.
   */
  public static boolean provide() {
    return PreIncidentPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PreIncidentPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreIncidentPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
