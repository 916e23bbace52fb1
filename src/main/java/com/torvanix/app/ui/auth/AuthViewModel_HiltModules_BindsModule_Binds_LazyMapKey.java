package com.torvanix.app.ui.auth;

/**
 * This string must equal AuthViewModel's fully qualified name, or lookups miss it.
 */
public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.torvanix.app.ui.auth.AuthViewModel";
}
