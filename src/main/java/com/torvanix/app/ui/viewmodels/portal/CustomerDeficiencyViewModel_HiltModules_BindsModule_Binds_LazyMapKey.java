/*
 * String form of CustomerDeficiencyViewModel's class name, used as the key for its bound
 * view-model entry.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CustomerDeficiencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CustomerDeficiencyViewModel";

  static CustomerDeficiencyViewModel keepFieldType;
}
