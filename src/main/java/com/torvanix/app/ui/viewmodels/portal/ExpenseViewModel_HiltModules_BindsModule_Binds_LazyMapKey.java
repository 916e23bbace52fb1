/*
 * Full class name that keys the BindsModule map entry for ExpenseViewModel.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class ExpenseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExpenseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel";
}
