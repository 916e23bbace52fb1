/*
 * Dagger Factory for KeyModule's flag: get boxes the result of provide, which comes from KeyModule
 * and is always true.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class ProposalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProposalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProposalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is created lazily, when create first reads this holder.
   */
  private static final class InstanceHolder {
    static final ProposalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProposalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
