/*
 * Lists CustomerBuildingDetailViewModel in Dagger's view-model map and in a boolean key map. Both
 * entries are keyed by its class-name string under lazy class keys.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerBuildingDetailViewModel_HiltModules {
  private CustomerBuildingDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the key to whatever Dagger binds for CustomerBuildingDetailViewModel, exposed as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CustomerBuildingDetailViewModel.class)
    public abstract ViewModel binds(CustomerBuildingDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerBuildingDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
