/*
 * Holds the lazy map key string for AnalyticsViewModel, which must equal its fully qualified name.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class AnalyticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AnalyticsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.AnalyticsViewModel";
}
