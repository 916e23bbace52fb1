/*
 * Adapts the CRM key module's constant flag to Dagger's Factory interface; create() returns one
 * lazily created, shared instance.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class CrmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrmViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CrmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
