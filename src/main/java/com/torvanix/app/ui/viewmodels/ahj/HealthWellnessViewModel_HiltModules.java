/*
 * Registers HealthWellnessViewModel in two class-keyed multibinding maps: KeyModule adds a Boolean
 * entry of true, and BindsModule maps the same key to the view model as a ViewModel.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HealthWellnessViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private HealthWellnessViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HealthWellnessViewModel.class)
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
    @LazyClassKey(HealthWellnessViewModel.class)
    public abstract ViewModel binds(HealthWellnessViewModel viewModel);
  }
}
