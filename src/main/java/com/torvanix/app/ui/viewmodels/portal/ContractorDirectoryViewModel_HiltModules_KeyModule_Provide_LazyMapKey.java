/*
 * Holds the same fully qualified name as the binds key, so both maps key
 * ContractorDirectoryViewModel the same way.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class ContractorDirectoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.ContractorDirectoryViewModel";

  static ContractorDirectoryViewModel keepFieldType;
}
