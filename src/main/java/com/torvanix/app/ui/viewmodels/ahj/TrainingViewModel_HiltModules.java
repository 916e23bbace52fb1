/*
 * Registers TrainingViewModel in two Dagger maps keyed by its class name. One maps the key to the
 * view model itself; the other maps it to a constant flag.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrainingViewModel_HiltModules {
  private TrainingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrainingViewModel.class)
    public abstract ViewModel binds(TrainingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrainingViewModel.class)
    public static boolean provide() {
      // The value is always true, so this map carries information only in which keys it holds.
      return true;
    }
  }
}
