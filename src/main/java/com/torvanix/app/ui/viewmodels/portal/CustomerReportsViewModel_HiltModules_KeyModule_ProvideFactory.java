/*
 * Factory for the Boolean map value of CustomerReportsViewModel, where get boxes the true returned
 * by KeyModule.provide. create always returns one shared instance from the holder class, which is
 * initialized on first use.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class CustomerReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerReportsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CustomerReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerReportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
