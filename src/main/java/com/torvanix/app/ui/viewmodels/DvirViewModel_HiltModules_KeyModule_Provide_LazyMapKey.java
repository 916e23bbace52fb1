/*
 * Holds the string map key for DvirViewModel; it must match the class's fully qualified name.
 */
package com.torvanix.app.ui.viewmodels;

public final class DvirViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DvirViewModel keepFieldType;
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.DvirViewModel";
}
