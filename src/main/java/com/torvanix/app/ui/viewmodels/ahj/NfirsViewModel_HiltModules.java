/*
 * Adds NfirsViewModel to class-keyed maps twice: as a ViewModel binding in BindsModule and as a
 * true marker in KeyModule, both under the same lazy class key.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NfirsViewModel_HiltModules {
  private NfirsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding has no body and exposes the injected NfirsViewModel under its ViewModel
     * supertype.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NfirsViewModel.class)
    public abstract ViewModel binds(NfirsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NfirsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
