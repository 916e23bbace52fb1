/*
 * Adds ExpenseViewModel to two maps keyed by its class. BindsModule supplies the view model as a
 * ViewModel value, and KeyModule supplies true to mark the key as bound. Neither module class can
 * be instantiated, since both constructors are private.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpenseViewModel_HiltModules {
  private ExpenseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpenseViewModel.class)
    public abstract ViewModel binds(ExpenseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpenseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
