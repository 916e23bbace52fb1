/*
 * Registers LocationServiceHolder as a ViewModel with Dagger. BindsModule binds it into a
 * class-keyed ViewModel map, and KeyModule contributes true under the same LocationServiceHolder
 * key. The outer class and both modules have private constructors, so their members are reached
 * statically or through the annotations.
 */
package com.torvanix.app.ui.common.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationServiceHolder_HiltModules {
  private LocationServiceHolder_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationServiceHolder.class)
    public abstract ViewModel binds(LocationServiceHolder vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationServiceHolder.class)
    public static boolean provide() {
      return true;
    }
  }
}
