/*
 * Holds the fully qualified NotificationViewModel class name as the lazy key string of its
 * ViewModel binding.
 */
package com.torvanix.app.ui.viewmodels.shared;

public final class NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.torvanix.app.ui.viewmodels.shared.NotificationViewModel";
}
