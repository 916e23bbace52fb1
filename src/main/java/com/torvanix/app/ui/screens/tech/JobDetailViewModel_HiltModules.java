/*
 * Registers JobDetailViewModel in two class-keyed Dagger maps: BindsModule maps the class to the
 * view model as a ViewModel, and KeyModule maps it to the constant true.
 */
package com.torvanix.app.ui.screens.tech;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class JobDetailViewModel_HiltModules {
  private JobDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(JobDetailViewModel.class)
    public abstract ViewModel binds(JobDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(JobDetailViewModel.class)
    public static boolean provide() {
      // Fixed value, so the entry conveys only the key it sits under.
      return true;
    }
  }
}
