package com.torvanix.app.ui.viewmodels.tech;

public final class ScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ScheduleViewModel keepFieldType;

  /**
   * Must stay equal to ScheduleViewModel's fully qualified name, or lookups by class key miss.
   */
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.tech.ScheduleViewModel";
}
