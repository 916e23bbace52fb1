/*
 * Registers DocumentLibraryViewModel under its class key in two maps. BindsModule binds the view
 * model itself as a ViewModel entry, while the static provide in KeyModule adds the value true for
 * the same key. Private constructors block instantiation of each module class.
 */
package com.torvanix.app.ui.viewmodels.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentLibraryViewModel_HiltModules {
  private DocumentLibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentLibraryViewModel.class)
    public abstract ViewModel binds(DocumentLibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentLibraryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
