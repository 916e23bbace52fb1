/*
 * Full class name that keys the BindsModule map entry for DispatchViewModel.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class DispatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DispatchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.DispatchViewModel";
}
