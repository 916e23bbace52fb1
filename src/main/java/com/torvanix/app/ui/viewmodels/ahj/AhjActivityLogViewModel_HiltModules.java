/*
 * Registers AhjActivityLogViewModel with Hilt under a lazy class key in two maps: BindsModule maps
 * the key to the view model instance and KeyModule maps it to true, so the key set lists which
 * view models can be injected.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AhjActivityLogViewModel_HiltModules {
  private AhjActivityLogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AhjActivityLogViewModel.class)
    public abstract ViewModel binds(AhjActivityLogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AhjActivityLogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
