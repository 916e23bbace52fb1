/*
 * Holds InventoryViewModel's qualified name as a string map key, alongside a field declared with
 * that type.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class InventoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InventoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.InventoryViewModel";
}
