/*
 * Holds the lazy map key string for AssetsViewModel; it must match the class's fully qualified
 * name.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class AssetsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AssetsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.AssetsViewModel";
}
