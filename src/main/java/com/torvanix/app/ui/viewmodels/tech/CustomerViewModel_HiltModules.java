/*
 * Registers CustomerViewModel with Dagger through two map entries under the same lazy class key:
 * BindsModule maps the key to the instance as a ViewModel, and KeyModule maps it to true.
 */
package com.torvanix.app.ui.viewmodels.tech;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerViewModel_HiltModules {
  private CustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerViewModel.class)
    public abstract ViewModel binds(CustomerViewModel vm);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerViewModel.class)
    public static boolean provide() {
      // A constant marker; only the presence of the key carries meaning.
      return true;
    }
  }
}
