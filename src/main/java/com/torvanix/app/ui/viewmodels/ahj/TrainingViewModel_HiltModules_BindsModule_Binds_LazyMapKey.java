/*
 * Carries the string key for TrainingViewModel's entry in the bound view-model map.
 */
package com.torvanix.app.ui.viewmodels.ahj;

public final class TrainingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.ahj.TrainingViewModel";

  static TrainingViewModel keepFieldType;
}
