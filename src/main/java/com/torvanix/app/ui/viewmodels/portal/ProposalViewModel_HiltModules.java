/*
 * Contributes ProposalViewModel, keyed by class name through LazyClassKey, to two Dagger maps:
 * KeyModule maps it to the constant true in a boolean map, and BindsModule maps it to the injected
 * instance, typed as ViewModel, in a ViewModel map.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProposalViewModel_HiltModules {
  private ProposalViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProposalViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProposalViewModel.class)
    public abstract ViewModel binds(ProposalViewModel vm);
  }
}
