/*
 * Provides the customer building detail key flag, always true, through Dagger's Factory interface.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class CustomerBuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomerBuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomerBuildingDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * An eager field inside a lazily initialized nested class, so the factory is built only when
     * create() first touches the holder.
     */
    static final CustomerBuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerBuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
