/*
 * Full class name that keys the KeyModule map entry for FleetViewModel.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class FleetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FleetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.FleetViewModel";
}
