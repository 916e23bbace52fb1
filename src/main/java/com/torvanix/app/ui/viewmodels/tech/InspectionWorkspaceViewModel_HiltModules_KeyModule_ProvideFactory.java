/*
 * Wraps KeyModule's constant true as a Factory<Boolean>. create hands back one shared instance,
 * and get boxes whatever provide returns.
 */
package com.torvanix.app.ui.viewmodels.tech;

import dagger.internal.Factory;

public final class InspectionWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspectionWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionWorkspaceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM runs this initializer once, when create first reads the holder, even if several
   * callers arrive at the same time.
   */
  private static final class InstanceHolder {
    static final InspectionWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
