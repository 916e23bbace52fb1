/*
 * Keeps the view model's class name as text, matching the KeyModule map key.
 */
package com.torvanix.app.ui.screens.tech;

public final class JobDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.screens.tech.JobDetailViewModel";

  static JobDetailViewModel keepFieldType;
}
