/*
 * Name-string key for CommissionViewModel's entry in the flag map, matching the key used by the
 * binds map.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CommissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CommissionViewModel";

  static CommissionViewModel keepFieldType;
}
