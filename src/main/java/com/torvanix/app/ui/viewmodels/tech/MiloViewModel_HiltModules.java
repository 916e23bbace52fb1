/*
 * Registers MiloViewModel with Dagger through two map entries under one lazy class key:
 * BindsModule maps the key to the instance as a ViewModel, and KeyModule maps the same key to
 * true.
 */
package com.torvanix.app.ui.viewmodels.tech;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MiloViewModel_HiltModules {
  private MiloViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MiloViewModel.class)
    public abstract ViewModel binds(MiloViewModel vm);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MiloViewModel.class)
    public static boolean provide() {
      // A constant marker; only the presence of the key carries meaning.
      return true;
    }
  }
}
