/*
 * Returns the Boolean true for the DocumentLibraryViewModel key, where get boxes the result of
 * KeyModule.provide. One shared instance comes from the holder class, which the JVM initializes
 * once, on first use.
 */
package com.torvanix.app.ui.viewmodels.portal;

import dagger.internal.Factory;

public final class DocumentLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentLibraryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DocumentLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
