/*
 * Registers GlassesSetupViewModel in Hilt's ViewModel maps through two Dagger modules: BindsModule
 * binds the instance under the class key, and KeyModule maps that key to true.
 */
package com.torvanix.app.ui.screens.glasses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GlassesSetupViewModel_HiltModules {
  private GlassesSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GlassesSetupViewModel.class)
    public abstract ViewModel binds(GlassesSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GlassesSetupViewModel.class)
    public static boolean provide() {
      // The value is a constant; only the presence of the key entry carries information.
      return true;
    }
  }
}
