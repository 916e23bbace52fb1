/*
 * Names, as a string, the ViewModel class keying KeyModule's map entry of true.
 */
package com.torvanix.app.ui.screens.glasses;

public final class GlassesSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.screens.glasses.GlassesSetupViewModel";

  static GlassesSetupViewModel keepFieldType;
}
