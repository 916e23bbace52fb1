/*
 * Name-string key for CrmViewModel's entry in the flag map, identical to the binds key.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CrmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CrmViewModel";

  static CrmViewModel keepFieldType;
}
