/*
 * Wraps KeyModule's flag in a Dagger Factory whose get boxes the boolean from provide, forwarded
 * from KeyModule and always true.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class PortfolioDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PortfolioDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PortfolioDashboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: the instance is built when create first touches it.
   */
  private static final class InstanceHolder {
    static final PortfolioDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PortfolioDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
