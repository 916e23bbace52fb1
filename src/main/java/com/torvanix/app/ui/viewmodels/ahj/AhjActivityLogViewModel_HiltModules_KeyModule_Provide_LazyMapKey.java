/*
 * Holds the class-name string used as the lazy map key; it has to equal AhjActivityLogViewModel's
 * fully qualified name.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class AhjActivityLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AhjActivityLogViewModel keepFieldType;
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.AhjActivityLogViewModel";
}
