/*
 * Exposes KeyModule.provide through a Boolean factory, returning its constant true from both get
 * and the static provide.
 */
package com.torvanix.app.ui.screens.sp;

import dagger.internal.Factory;

public final class ServiceProviderOperationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * create never allocates: it returns the single instance from InstanceHolder, whose class
   * initialization runs once on first access.
   */
  public static ServiceProviderOperationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceProviderOperationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceProviderOperationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceProviderOperationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
