/*
 * Enters CustomerDeficiencyViewModel into Dagger's multibound view-model map and its companion
 * boolean map, keyed lazily by class name.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerDeficiencyViewModel_HiltModules {
  private CustomerDeficiencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerDeficiencyViewModel.class)
    public abstract ViewModel binds(CustomerDeficiencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the constant true. Since the value never varies, consumers learn only whether the
     * class key exists in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomerDeficiencyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
