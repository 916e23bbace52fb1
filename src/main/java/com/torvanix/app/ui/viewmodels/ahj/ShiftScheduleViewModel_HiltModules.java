/*
 * Puts ShiftScheduleViewModel into two maps under one lazy class key. BindsModule maps it to the
 * view model typed as ViewModel, and KeyModule maps it to true.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShiftScheduleViewModel_HiltModules {
  private ShiftScheduleViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShiftScheduleViewModel.class)
    public abstract ViewModel binds(ShiftScheduleViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so between view models only the entry's key differs, never its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ShiftScheduleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
