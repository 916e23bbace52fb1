/*
 * Holds the fully qualified GlobalSearchViewModel class name as the lazy key string for its
 * ViewModel binding.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class GlobalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GlobalSearchViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel";
}
