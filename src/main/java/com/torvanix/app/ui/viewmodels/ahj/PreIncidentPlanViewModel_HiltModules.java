/*
 * Registers PreIncidentPlanViewModel in two class-keyed maps that share the same key. One map
 * holds the view model as a ViewModel, and the other holds the marker true.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreIncidentPlanViewModel_HiltModules {
  private PreIncidentPlanViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreIncidentPlanViewModel.class)
    public abstract ViewModel binds(PreIncidentPlanViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreIncidentPlanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
