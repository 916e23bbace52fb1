/*
 * Holds CustomerViewModel's qualified name as the string form of the BindsModule entry's lazy
 * class key.
 */
package com.torvanix.app.ui.viewmodels.tech;

public final class CustomerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CustomerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.tech.CustomerViewModel";
}
