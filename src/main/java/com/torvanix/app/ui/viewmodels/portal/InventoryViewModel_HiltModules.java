/*
 * Contributes InventoryViewModel to two maps keyed by its class. BindsModule maps the key to the
 * view model itself as a ViewModel, and KeyModule maps the same key to true. Private constructors
 * stop either module class from being instantiated.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InventoryViewModel_HiltModules {
  private InventoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InventoryViewModel.class)
    public abstract ViewModel binds(InventoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InventoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
