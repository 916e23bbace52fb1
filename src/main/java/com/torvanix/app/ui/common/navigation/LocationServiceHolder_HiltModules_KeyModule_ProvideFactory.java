/*
 * Exposes KeyModule.provide() as a Factory of Boolean. create returns one shared instance held in
 * a nested class, which the JVM initializes on first use, and get() boxes the result of provide.
 */
package com.torvanix.app.ui.common.navigation;

import dagger.internal.Factory;

public final class LocationServiceHolder_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationServiceHolder_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationServiceHolder_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LocationServiceHolder_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationServiceHolder_HiltModules_KeyModule_ProvideFactory();
  }
}
