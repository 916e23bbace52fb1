/*
 * Holds CrmViewModel's fully qualified name as the key for its bound view-model entry.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CrmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CrmViewModel";

  static CrmViewModel keepFieldType;
}
