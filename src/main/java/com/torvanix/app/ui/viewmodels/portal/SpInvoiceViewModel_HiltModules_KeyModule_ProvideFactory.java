/*
 * Dagger Factory for KeyModule's flag: create always returns one shared instance, and get boxes
 * the boolean from provide, forwarded from KeyModule and always true.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class SpInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpInvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpInvoiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily holds the shared instance until create first reads it.
   */
  private static final class InstanceHolder {
    static final SpInvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
