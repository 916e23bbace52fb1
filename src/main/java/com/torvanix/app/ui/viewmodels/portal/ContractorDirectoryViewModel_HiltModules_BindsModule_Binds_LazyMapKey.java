/*
 * String key naming ContractorDirectoryViewModel for its entry in the bound view-model map, so the
 * map can be keyed without a Class reference.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class ContractorDirectoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.ContractorDirectoryViewModel";

  static ContractorDirectoryViewModel keepFieldType;
}
