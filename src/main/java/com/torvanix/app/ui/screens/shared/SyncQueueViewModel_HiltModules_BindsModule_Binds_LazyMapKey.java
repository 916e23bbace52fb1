/*
 * Stores the view model's class name as the string form of its lazy map key.
 */
package com.torvanix.app.ui.screens.shared;

public final class SyncQueueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.screens.shared.SyncQueueViewModel";

  static SyncQueueViewModel keepFieldType;
}
