/*
 * Names ProposalViewModel as a string map key, next to a field of that type.
 */
package com.torvanix.app.ui.viewmodels.portal;

public final class ProposalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProposalViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvanix.app.ui.viewmodels.portal.ProposalViewModel";
}
