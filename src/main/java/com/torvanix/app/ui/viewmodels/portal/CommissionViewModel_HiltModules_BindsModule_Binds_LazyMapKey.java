/*
 * Holds the name string that keys CommissionViewModel's entry; the declared type of keepFieldType
 * ties this holder to that class.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class CommissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.CommissionViewModel";

  static CommissionViewModel keepFieldType;
}
