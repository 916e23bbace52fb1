/*
 * Full class name keying the BindsModule map entry for InventoryViewModel, which must match the
 * class's name exactly.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InventoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.InventoryViewModel";
}
