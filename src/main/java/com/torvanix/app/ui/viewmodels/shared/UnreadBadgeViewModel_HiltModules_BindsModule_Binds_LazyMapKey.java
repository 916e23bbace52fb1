/*
 * Holds the fully qualified UnreadBadgeViewModel class name as the lazy key string of its
 * ViewModel binding.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class UnreadBadgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UnreadBadgeViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel";
}
