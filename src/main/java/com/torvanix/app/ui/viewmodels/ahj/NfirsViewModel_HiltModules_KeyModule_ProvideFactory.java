/*
 * Wraps KeyModule's always-true value in a factory whose single instance create hands out. get
 * returns the value boxed as a Boolean.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class NfirsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NfirsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NfirsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the one shared instance until create first runs.
   */
  private static final class InstanceHolder {
    static final NfirsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NfirsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
