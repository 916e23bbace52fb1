/*
 * Registers InspectionWorkspaceViewModel with Dagger through two map entries sharing one lazy
 * class key: BindsModule maps the key to the instance typed as ViewModel, and KeyModule maps the
 * same key to true.
 */
package com.torvanix.app.ui.viewmodels.tech;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InspectionWorkspaceViewModel_HiltModules {
  private InspectionWorkspaceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InspectionWorkspaceViewModel.class)
    public abstract ViewModel binds(InspectionWorkspaceViewModel vm);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InspectionWorkspaceViewModel.class)
    public static boolean provide() {
      // A constant marker; only the presence of the key carries meaning.
      return true;
    }
  }
}
