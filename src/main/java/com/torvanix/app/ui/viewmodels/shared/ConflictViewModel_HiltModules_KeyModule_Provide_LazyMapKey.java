/*
 * Holds the ConflictViewModel class name string that keys its entry in the KeyModule boolean map.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class ConflictViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConflictViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.ConflictViewModel";
}
