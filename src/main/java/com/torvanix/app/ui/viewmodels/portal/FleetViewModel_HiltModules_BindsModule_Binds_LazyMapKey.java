/*
 * Full class name that keys the BindsModule map entry for FleetViewModel.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class FleetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FleetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.FleetViewModel";
}
