/*
 * Contributes DispatchViewModel to two maps keyed by its class. BindsModule maps the key to the
 * view model itself as a ViewModel, and KeyModule maps the same key to true. Private constructors
 * stop either module class from being instantiated.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DispatchViewModel_HiltModules {
  private DispatchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DispatchViewModel.class)
    public abstract ViewModel binds(DispatchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DispatchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
