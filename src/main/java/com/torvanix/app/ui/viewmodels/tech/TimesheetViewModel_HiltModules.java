package com.torvanix.app.ui.viewmodels.tech;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the two map entries that register TimesheetViewModel. The private constructor keeps this
 * holder from being instantiated.
 */
public final class TimesheetViewModel_HiltModules {
  private TimesheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds TimesheetViewModel to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimesheetViewModel.class)
    public abstract ViewModel binds(TimesheetViewModel vm);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to a Boolean map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TimesheetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
