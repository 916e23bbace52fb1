/*
 * Registers ConflictViewModel in two Dagger map multibindings that are both keyed lazily by its
 * class. BindsModule maps the class to the injected instance, typed as ViewModel. KeyModule maps
 * the same class to the boolean true.
 */
package com.torvanix.app.ui.viewmodels.shared;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConflictViewModel_HiltModules {
  private ConflictViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConflictViewModel.class)
    public abstract ViewModel binds(ConflictViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConflictViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
