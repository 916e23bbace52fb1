/*
 * Full class name that keys the KeyModule map entry for ExpenseViewModel.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class ExpenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExpenseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel";
}
