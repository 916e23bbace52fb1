/*
 * Carries the same string key as the binds holder, here for TrainingViewModel's entry in the flag
 * map.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class TrainingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel";

  static TrainingViewModel keepFieldType;
}
