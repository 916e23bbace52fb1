/*
 * Contributes InvestigationViewModel to two class-keyed maps. BindsModule maps the class to the
 * instance typed as ViewModel, and KeyModule maps the same class to true.
 */
package com.torvanix.app.ui.viewmodels.ahj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvestigationViewModel_HiltModules {
  private InvestigationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvestigationViewModel.class)
    public abstract ViewModel binds(InvestigationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true, so these entries differ from one view model to the next only
     * by their key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InvestigationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
