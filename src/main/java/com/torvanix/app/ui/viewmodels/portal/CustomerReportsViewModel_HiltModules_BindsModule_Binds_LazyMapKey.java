package com.torvanix.app.ui.viewmodels.portal;

/**
 * Full class name that keys the BindsModule map entry for CustomerReportsViewModel.
 */
public final class CustomerReportsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CustomerReportsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CustomerReportsViewModel";
}
