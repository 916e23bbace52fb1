/*
 * Registers QuickStartViewModel in two class-keyed Dagger maps: BindsModule maps the class to the
 * view model as a ViewModel, and KeyModule maps the same class to true.
 */
package com.torvanix.app.ui.screens.tech;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickStartViewModel_HiltModules {
  private QuickStartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuickStartViewModel.class)
    public abstract ViewModel binds(QuickStartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuickStartViewModel.class)
    public static boolean provide() {
      // Constant value; the entry adds nothing beyond its class key.
      return true;
    }
  }
}
