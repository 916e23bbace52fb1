/*
 * Registers SubmissionsViewModel in two class-keyed maps. BindsModule maps the key to the view
 * model seen as a ViewModel, and KeyModule maps the same key to true.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmissionsViewModel_HiltModules {
  private SubmissionsViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it is never instantiated and only its binding
   * declaration is used.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmissionsViewModel.class)
    public abstract ViewModel binds(SubmissionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmissionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
