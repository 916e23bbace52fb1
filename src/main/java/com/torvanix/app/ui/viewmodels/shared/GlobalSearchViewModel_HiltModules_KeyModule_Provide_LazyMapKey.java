/*
 * Holds the GlobalSearchViewModel class name string that keys its entry in the KeyModule boolean
 * map.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class GlobalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GlobalSearchViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.GlobalSearchViewModel";
}
