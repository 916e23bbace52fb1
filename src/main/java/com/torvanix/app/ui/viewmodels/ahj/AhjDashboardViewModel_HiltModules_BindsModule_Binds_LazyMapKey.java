/*
 * Holds the class-name string serving as AhjDashboardViewModel's lazy map key; it must match the
 * fully qualified name.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class AhjDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AhjDashboardViewModel keepFieldType;
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.AhjDashboardViewModel";
}
