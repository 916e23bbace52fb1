/*
 * Pairs the KeyModule map key's class-name string with a field typed as that view model.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class EnforcementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EnforcementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.EnforcementViewModel";
}
