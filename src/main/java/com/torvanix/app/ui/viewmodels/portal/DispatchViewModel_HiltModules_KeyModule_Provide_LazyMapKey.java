/*
 * Full class name that keys the KeyModule map entry for DispatchViewModel.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class DispatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DispatchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.DispatchViewModel";
}
