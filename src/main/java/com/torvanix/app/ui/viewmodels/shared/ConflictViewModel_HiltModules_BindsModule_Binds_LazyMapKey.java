/*
 * Holds the fully qualified ConflictViewModel class name as a string, used as the lazy key of its
 * ViewModel binding.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class ConflictViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConflictViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.ConflictViewModel";
}
