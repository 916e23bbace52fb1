/*
 * Key string for CustomerBuildingDetailViewModel's entry in the flag map; it matches the binds
 * key, so both maps agree.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CustomerBuildingDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CustomerBuildingDetailViewModel";

  static CustomerBuildingDetailViewModel keepFieldType;
}
