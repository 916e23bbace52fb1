/*
 * Declares CrmViewModel's two Dagger map contributions: the view model bound as ViewModel, and a
 * boolean flag, each under a lazy class key.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The private constructor keeps this container of nested modules from being instantiated.
 */
public final class CrmViewModel_HiltModules {
  private CrmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CrmViewModel.class)
    public abstract ViewModel binds(CrmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CrmViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
