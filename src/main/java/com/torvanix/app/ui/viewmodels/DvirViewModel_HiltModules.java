/*
 * Registers DvirViewModel with Hilt under one lazy class key in two maps: BindsModule maps the key
 * to the view model, and KeyModule maps it to true so the key set marks which view models can be
 * injected.
 */
package com.torvanix.app.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DvirViewModel_HiltModules {
  private DvirViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DvirViewModel.class)
    public abstract ViewModel binds(DvirViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DvirViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
