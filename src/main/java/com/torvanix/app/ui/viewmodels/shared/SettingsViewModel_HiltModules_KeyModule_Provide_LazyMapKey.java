/*
 * Holds the SettingsViewModel class name string that keys its entry in the KeyModule boolean map.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.SettingsViewModel";
}
