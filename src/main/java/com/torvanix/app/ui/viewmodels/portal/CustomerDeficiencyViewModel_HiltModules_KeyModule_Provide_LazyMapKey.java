/*
 * Names CustomerDeficiencyViewModel by its fully qualified class name, for use as a string map
 * key.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CustomerDeficiencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomerDeficiencyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CustomerDeficiencyViewModel";
}
