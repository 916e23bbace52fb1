/*
 * Places FleetViewModel in two maps keyed by its class. BindsModule maps the key to the view model
 * as a ViewModel, and KeyModule maps the same key to true, recording that the class has a binding.
 * Private constructors prevent instantiating either module class.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FleetViewModel_HiltModules {
  private FleetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FleetViewModel.class)
    public abstract ViewModel binds(FleetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FleetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
