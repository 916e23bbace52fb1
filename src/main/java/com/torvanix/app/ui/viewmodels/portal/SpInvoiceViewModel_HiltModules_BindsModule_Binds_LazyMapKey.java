/*
 * Stores SpInvoiceViewModel's qualified name as a string map key beside a field of that type.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class SpInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SpInvoiceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel";
}
