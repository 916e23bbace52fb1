/*
 * Gives PortfolioDashboardViewModel's qualified name as a string map key, beside a field of that
 * type.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class PortfolioDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PortfolioDashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.PortfolioDashboardViewModel";
}
