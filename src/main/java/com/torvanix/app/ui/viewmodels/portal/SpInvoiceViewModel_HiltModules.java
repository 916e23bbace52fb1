/*
 * Registers SpInvoiceViewModel by class name through LazyClassKey in two Dagger maps: KeyModule
 * enters the constant true into a boolean map, and BindsModule enters the injected view model,
 * typed as ViewModel, into a ViewModel map.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpInvoiceViewModel_HiltModules {
  private SpInvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpInvoiceViewModel.class)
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
    @LazyClassKey(SpInvoiceViewModel.class)
    public abstract ViewModel binds(SpInvoiceViewModel vm);
  }
}
