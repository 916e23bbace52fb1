/*
 * Supplies the Boolean true for the KeyModule entry of ExpenseViewModel by delegating to
 * KeyModule.provide. create hands out one stateless instance, built when the holder class is first
 * initialized.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class ExpenseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExpenseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExpenseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExpenseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
