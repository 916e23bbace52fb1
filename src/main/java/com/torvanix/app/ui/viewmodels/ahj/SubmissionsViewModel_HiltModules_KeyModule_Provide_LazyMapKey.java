/*
 * Holds the class-name string that keys the submissions view-model entry by name rather than by
 * Class object.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class SubmissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.SubmissionsViewModel";

  static SubmissionsViewModel keepFieldType;
}
