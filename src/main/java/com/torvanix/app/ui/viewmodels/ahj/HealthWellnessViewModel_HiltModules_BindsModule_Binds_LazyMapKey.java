/*
 * Pairs the BindsModule map key's class-name string with a field typed as that view model.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class HealthWellnessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HealthWellnessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.HealthWellnessViewModel";
}
