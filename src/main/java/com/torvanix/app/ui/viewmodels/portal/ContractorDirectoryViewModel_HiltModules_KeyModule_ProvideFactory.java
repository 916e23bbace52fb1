/*
 * Serves the contractor-directory key flag through Dagger's Factory interface; get() and the
 * static provide() both return the module's constant.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class ContractorDirectoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true to satisfy Factory<Boolean>.
    return provide();
  }

  public static ContractorDirectoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContractorDirectoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContractorDirectoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractorDirectoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
