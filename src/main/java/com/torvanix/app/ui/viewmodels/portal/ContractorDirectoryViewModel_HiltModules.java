/*
 * Places ContractorDirectoryViewModel into Dagger's multibound view-model map and into a parallel
 * boolean map, both keyed by the same class name.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContractorDirectoryViewModel_HiltModules {
  private ContractorDirectoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContractorDirectoryViewModel.class)
    public abstract ViewModel binds(ContractorDirectoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static provider returning the constant true; the flag map only needs this key to be present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContractorDirectoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
