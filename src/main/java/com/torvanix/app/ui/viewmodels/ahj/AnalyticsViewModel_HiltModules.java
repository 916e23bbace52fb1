/*
 * Registers AnalyticsViewModel with Hilt under one lazy class key in two maps: BindsModule maps
 * the key to the view model, and KeyModule maps it to true, marking the class as injectable.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnalyticsViewModel_HiltModules {
  private AnalyticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AnalyticsViewModel.class)
    public abstract ViewModel binds(AnalyticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnalyticsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
