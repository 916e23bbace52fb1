/*
 * Holds the fully qualified SettingsViewModel class name as the lazy key string of its ViewModel
 * binding.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.SettingsViewModel";
}
