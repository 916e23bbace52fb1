/*
 * Stores PaymentViewModel's qualified name as a string map key beside a field of that type.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.PaymentViewModel";
}
