/*
 * Holds the UnreadBadgeViewModel class name string that keys its entry in the KeyModule boolean
 * map.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class UnreadBadgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UnreadBadgeViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.UnreadBadgeViewModel";
}
