/*
 * Holds the string map key for DvirViewModel, which must equal that class's fully qualified name.
 */
package com.torvanix.app.ui.viewmodels;

public final class DvirViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DvirViewModel keepFieldType;
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.DvirViewModel";
}
