/*
 * Adds SocialViewModel to two Dagger maps keyed by its class name via LazyClassKey: KeyModule
 * supplies the constant true for a boolean map, and BindsModule supplies the injected instance, as
 * a ViewModel, for a ViewModel map.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SocialViewModel_HiltModules {
  private SocialViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SocialViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SocialViewModel.class)
    public abstract ViewModel binds(SocialViewModel vm);
  }
}
