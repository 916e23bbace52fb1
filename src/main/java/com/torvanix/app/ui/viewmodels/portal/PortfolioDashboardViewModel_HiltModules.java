/*
 * Puts PortfolioDashboardViewModel into two Dagger multibinding maps keyed by its class name via
 * LazyClassKey: KeyModule contributes the constant true to a boolean map, and BindsModule
 * contributes the injected view model, seen as a ViewModel, to a ViewModel map.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PortfolioDashboardViewModel_HiltModules {
  private PortfolioDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PortfolioDashboardViewModel.class)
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
    @LazyClassKey(PortfolioDashboardViewModel.class)
    public abstract ViewModel binds(PortfolioDashboardViewModel vm);
  }
}
