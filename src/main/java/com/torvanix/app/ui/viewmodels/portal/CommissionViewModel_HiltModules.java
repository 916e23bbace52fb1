/*
 * Contributes CommissionViewModel to Dagger's view-model maps under a lazy class key, which keys
 * the entry by the class's name string instead of a Class object.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommissionViewModel_HiltModules {
  private CommissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic of its own; the map entry reuses the existing
     * CommissionViewModel binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CommissionViewModel.class)
    public abstract ViewModel binds(CommissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommissionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
