/*
 * Stores SocialViewModel's qualified name as a string map key beside a field of that type.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class SocialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SocialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.SocialViewModel";
}
