/*
 * Full class name that keys the KeyModule map entry for CustomerReportsViewModel.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CustomerReportsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomerReportsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CustomerReportsViewModel";
}
