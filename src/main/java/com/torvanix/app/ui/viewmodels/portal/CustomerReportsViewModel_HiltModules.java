/*
 * Registers CustomerReportsViewModel in two maps keyed by its class. BindsModule maps the key to
 * the view model itself as a ViewModel value, and KeyModule maps the same key to true, marking the
 * class as bound. Private constructors keep either module class from being instantiated.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerReportsViewModel_HiltModules {
  private CustomerReportsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerReportsViewModel.class)
    public abstract ViewModel binds(CustomerReportsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerReportsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
