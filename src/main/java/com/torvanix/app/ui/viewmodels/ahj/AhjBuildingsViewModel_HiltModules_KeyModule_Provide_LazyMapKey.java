/*
 * Holds the lazy map key string for AhjBuildingsViewModel; it must match the class's fully
 * qualified name.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class AhjBuildingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AhjBuildingsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.AhjBuildingsViewModel";
}
