/*
 * Supplies the constant flag from the submissions key module through Dagger's Factory interface,
 * so the graph can request it like any other binding; create() returns one shared instance for
 * every caller.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmissionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
