/*
 * Gives PortfolioDashboardViewModel's qualified name as a string map key, next to a field of that
 * type.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class PortfolioDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PortfolioDashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel";
}
