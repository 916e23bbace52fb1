package com.torvanix.app.ui.common.navigation;

/**
 * This string must equal LocationServiceHolder's fully qualified name, or lookups miss it.
 */
public final class LocationServiceHolder_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocationServiceHolder keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.torvanix.app.ui.common.navigation.LocationServiceHolder";
}
