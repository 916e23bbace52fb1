/*
 * Registers InspectionCaptureViewModel in two maps keyed by its class. BindsModule adds the
 * instance as a ViewModel, and KeyModule adds a true marker under the same key.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InspectionCaptureViewModel_HiltModules {
  private InspectionCaptureViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding has no body, so the map entry reuses the view model's own injection instead of
     * adding a separate provider.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InspectionCaptureViewModel.class)
    public abstract ViewModel binds(InspectionCaptureViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InspectionCaptureViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
