/*
 * Stores the string key for CustomerBuildingDetailViewModel's bound map entry; the type of
 * keepFieldType links this holder to that class.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CustomerBuildingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel";

  static CustomerBuildingDetailViewModel keepFieldType;
}
