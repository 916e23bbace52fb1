package com.torvanix.app.ui.viewmodels.tech;

public final class TimesheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TimesheetViewModel keepFieldType;

  /**
   * Must stay equal to TimesheetViewModel's fully qualified name, or lookups by class key miss.
   */
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.tech.TimesheetViewModel";
}
