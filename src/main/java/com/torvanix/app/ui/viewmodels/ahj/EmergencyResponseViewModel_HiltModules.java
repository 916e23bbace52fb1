/*
 * Registers EmergencyResponseViewModel in two class-keyed multibinding maps: KeyModule contributes
 * a Boolean entry of true, and BindsModule maps the same key to the view model as a ViewModel.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmergencyResponseViewModel_HiltModules {
  /**
   * Private constructor; this class only groups the two nested modules.
   */
  private EmergencyResponseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmergencyResponseViewModel.class)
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
    @LazyClassKey(EmergencyResponseViewModel.class)
    public abstract ViewModel binds(EmergencyResponseViewModel viewModel);
  }
}
