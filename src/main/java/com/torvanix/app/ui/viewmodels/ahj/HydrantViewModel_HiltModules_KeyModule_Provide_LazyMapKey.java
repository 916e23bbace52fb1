/*
 * Pairs the KeyModule map key's class name with a field typed as that view model.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class HydrantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HydrantViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel";
}
