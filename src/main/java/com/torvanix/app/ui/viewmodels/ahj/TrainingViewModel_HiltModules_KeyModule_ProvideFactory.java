/*
 * Wraps the training key module's constant flag in a Dagger factory. create() returns one shared
 * instance, which the nested holder class builds on first use.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import dagger.internal.Factory;

public final class TrainingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrainingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrainingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TrainingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrainingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
