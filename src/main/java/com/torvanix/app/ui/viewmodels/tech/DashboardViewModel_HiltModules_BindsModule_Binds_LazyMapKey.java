/*
 * Holds DashboardViewModel's qualified name as the string form of the BindsModule entry's lazy
 * class key.
 */
package com.torvanix.app.ui.viewmodels.tech;

public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.tech.DashboardViewModel";
}
