/*
 * Supplies the constant true for the CustomerDeficiencyViewModel key by delegating to
 * KeyModule.provide. One stateless factory instance is shared, handed out by create from a holder
 * class that the JVM initializes once, on first use.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class CustomerDeficiencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerDeficiencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerDeficiencyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CustomerDeficiencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerDeficiencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
