/*
 * Holds InspectionWorkspaceViewModel's qualified name as the string form of the key used by the
 * BindsModule map entry.
 */
package com.torvanix.app.ui.viewmodels.tech;

public final class InspectionWorkspaceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InspectionWorkspaceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.tech.InspectionWorkspaceViewModel";
}
