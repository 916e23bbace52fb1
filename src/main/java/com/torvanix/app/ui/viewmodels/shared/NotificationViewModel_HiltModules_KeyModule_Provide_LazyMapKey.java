/*
 * Holds the NotificationViewModel class name string that keys its entry in the KeyModule boolean
 * map.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class NotificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.NotificationViewModel";
}
