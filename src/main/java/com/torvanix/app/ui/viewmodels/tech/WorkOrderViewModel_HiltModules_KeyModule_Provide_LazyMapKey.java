package com.torvanix.app.ui.viewmodels.tech;

public final class WorkOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WorkOrderViewModel keepFieldType;

  /**
   * Must stay equal to WorkOrderViewModel's fully qualified name, or lookups by class key miss.
   */
  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.tech.WorkOrderViewModel";
}
